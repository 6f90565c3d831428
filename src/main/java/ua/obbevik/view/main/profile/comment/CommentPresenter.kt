/*
 * Loads pages of comments for the comment view and reports whether the user is logged in. Each
 * load shows progress, reads the page from UserRepository on an io thread, and delivers the result
 * or the error on the main thread, but only while the view is still bound and active.
 */
package ua.obbevik.view.main.profile.comment

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class CommentPresenter @Inject constructor(
    private val repository: UserRepository,
    private val obbevikPreferences: ObbevikPreferences
) : Presenter<CommentContract.CommentView>(), CommentContract.CommentPresenter {

    /**
     * Requires a bound view, since the view is dereferenced with !! before the request starts.
     */
    fun loadComments(page: Int, limit: Int) {
        view()!!.showProgress()

        val subscription = Flowable.fromCallable { repository.getCommentsList(page, limit) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    view()!!.passCommentsToAdapter(it)
                }
            }, {
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            })

        subscriptionsToUnbind.add(subscription)
    }

    /**
     * Reads the stored session data on every call, so a login made after this presenter was
     * created is seen.
     */
    fun isLoggedIn() = obbevikPreferences.sessionData != ""
}
