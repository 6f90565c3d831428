/*
 * Sends the comment through UserRepository on the IO scheduler and handles the outcome on the main
 * thread, showing progress first and hiding it on either result. Success calls commentWereSended
 * and failure goes to ErrorHandler, both only while the view is bound and active, and the
 * subscription is added to subscriptionsToUnbind.
 */
package ua.obbevik.view.main.profile.comment.write_comment

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class WriteCommentPresenter @Inject constructor(private val repository: UserRepository) : Presenter<WriteCommentContract.WriteCommentView>(), WriteCommentContract.WriteCommentPresenter{

    fun sendComment(comment: String) {
        // Requires a bound view; calling this before bindView fails on the !!.
        view()!!.showProgress()
        val subscription = Flowable.fromCallable {
            repository.sendComment(comment)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if(!isUnbinded() && view()!!.isActive()) {
                        view()!!.hideProgress()
                        view()!!.commentWereSended()
                    }
                },
                { error ->
                    if(!isUnbinded() && view()!!.isActive()) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), error)
                    }
                }
            )
        subscriptionsToUnbind.add(subscription)
    }

}
