/*
 * Loads questions off the main thread and reports progress, results and errors back to the bound
 * view; it also offers a login check based on stored session data.
 */
package ua.obbevik.view.main.profile.feedback

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class FeedBackPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val obbevikPreferences: ObbevikPreferences
) : Presenter<FeedBackContract.FeedBackView>(),
    FeedBackContract.FeedBackPresenter {

    override fun loadQuestions() {
        // Needs a bound view: view() is dereferenced with !!, so calling this before bindView
        // throws.
        view()!!.showProgress()
        val subscribe = Flowable.fromCallable { userRepository.getQuestions() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result arrives on the main thread, possibly after the view was unbound or
                // became inactive; then it is dropped, progress included.
                if (!isUnbinded && view()!!.isActive()) {
                    view()!!.hideProgress()
                    view()!!.showQuestions(it)
                }
            }, {
                if (!isUnbinded && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view()!!, it)
                }
            })

        // Kept with the presenter's other subscriptions in subscriptionsToUnbind.
        subscriptionsToUnbind.add(subscribe)
    }

    fun isLoggedIn() = obbevikPreferences.sessionData != ""
}
