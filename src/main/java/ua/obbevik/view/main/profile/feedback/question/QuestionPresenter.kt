/*
 * Runs the feedback-question screen's background work: loading shops and the profile, and sending
 * two kinds of question. Each method shows progress, runs one repository call on the IO scheduler
 * and handles the result on the Android main thread. A result or error reaches the view only while
 * the presenter is not unbound and the view reports itself active; errors go to ErrorHandler. The
 * view is dereferenced with !! before each call starts, so a view must be attached before any
 * method is called.
 */
package ua.obbevik.view.main.profile.feedback.question

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler

class QuestionPresenter @Inject constructor(private val repository: UserRepository,
                                            private val preferences: ObbevikPreferences) : Presenter<QuestionContract.QuestionView>(), QuestionContract.QuestionPresenter {

    /**
     * dependCity is passed unchanged to repository.getShops; the list it returns is handed to the
     * view as is.
     */
    override fun loadShops(dependCity: Boolean) {
        view!!.showProgress()

        val subscription = Flowable.fromCallable<List<FaveShopBean>> { repository.getShops(dependCity) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: List<FaveShopBean> ->
                    if (!isUnbinded()) {
                        // If the presenter is unbound or the view is inactive, the value is
                        // dropped and hideProgress is not called, so the view is left as this
                        // presenter last set it.
                        if (view!!.isActive()) {
                            view!!.hideProgress()
                            view!!.passShopsToView(value)
                        }
                    }
                }, { t: Throwable ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()
                            // The error path hides progress the same way as the success path, so
                            // the spinner clears on either outcome while the view is active.
                            ErrorHandler.handleError(view, t)
                        }
                    }
                })
        // Each call creates its own subscription, so two quick calls run side by side, and each
        // shows and later hides progress on its own.
        subscriptionsToUnbind.add(subscription)
    }

    override fun sendAppQuestion(mail: String, name: String, comment: String, questionId: Int) {
        view!!.showProgress()

        val subscription = Flowable.fromCallable<Int> { repository.sendAppQuestion(mail, name, comment, questionId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: Int ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()

                            // Only an exact CODE_SUCCES_201 counts as sent; any other returned
                            // code, such as 200, hides progress and tells the view nothing.
                            if (value == AppContants.CODE_SUCCES_201) {
                                view!!.questionsWereSended()
                            }
                        }
                    }
                }, { t: Throwable ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()
                            ErrorHandler.handleError(view, t)
                        }
                    }
                })
        subscriptionsToUnbind.add(subscription)
    }

    override fun sendDynamicQuestion(mail: String, request: String, name: String, shopId: Int, comment: String, id: Int) {
        view!!.showProgress()

        // Arguments go to the repository in the same order they arrive, so request and shopId keep
        // their positions.
        val subscription = Flowable.fromCallable<Int> { repository.sendDynamicQuestion(mail, request, name, shopId, comment, id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ integer: Int ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()

                            // Same success rule as sendAppQuestion: only CODE_SUCCES_201 triggers
                            // questionsWereSended.
                            if (integer == AppContants.CODE_SUCCES_201) {
                                view!!.questionsWereSended()
                            }
                        }
                    }
                }, { t: Throwable ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()
                            ErrorHandler.handleError(view, t)
                        }
                    }
                })
        subscriptionsToUnbind.add(subscription)
    }

    override fun loadProfile() {
        view!!.showProgress()

        val subscription = Flowable.fromCallable<Profile> { repository.getProfile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: Profile ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()

                            // Any 2xx code passes, so 200 and 299 reach the view; 199 or 300 are
                            // dropped silently after progress is hidden.
                            if (value.code >= 200 && value.code < 300) {
                                view!!.passProfileToView(value)
                            }
                        }
                    }
                }, { t: Throwable ->
                    if (!isUnbinded()) {
                        if (view!!.isActive()) {
                            view!!.hideProgress()
                            // A thrown exception from getProfile lands here rather than in the
                            // code check above.
                            ErrorHandler.handleError(view, t)
                        }
                    }
                })
        subscriptionsToUnbind.add(subscription)
    }
}
