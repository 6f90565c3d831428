/*
 * Loads notification pages from UserRepository on the io scheduler and delivers them on the main
 * thread, tracking the next page number and the total page count reported by each remote response.
 * Results and errors reach the view only while the presenter is bound and the view is active.
 * Every subscription is added to subscriptionsToUnbind. readMessage reports a message as read and
 * ignores both its result and any error.
 */
package ua.obbevik.view.main.home.notifications

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.domain.beans.NotificationsData
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class NotificationsPresenter @Inject constructor(private val userRepository: UserRepository)
    : Presenter<NotificationsContract.INotificationsView>(), NotificationsContract.INotificationsPresenter{

    private var pageNumber = 1
    private var pages = 1

    override fun getMessages(fromRemote: Boolean) {
        // Stops once pageNumber passes pages: with pages 3, requests go out for pages 1 to 3 and a
        // fourth call does nothing.
        if (pages>=pageNumber){
            view()!!.showProgress()
            val flowable: Flowable<NotificationsData> = Flowable.fromCallable<NotificationsData> {
                    // A non-remote load passes 0 instead of a page number.
                    userRepository.getMessages(if (fromRemote) pageNumber else 0) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable: Disposable = flowable.subscribe({ data: NotificationsData? ->
                if (!this.isUnbinded()) {
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        view()!!.passMessagesToView(data!!.items)
                        if (fromRemote){
                            // Only remote loads advance the page number and take the page count
                            // from the response.
                            pageNumber++
                            pages = data.pages!!
                        }else{
                            // A non-remote load is followed at once by a remote load of the
                            // current page.
                            getMessages(true)
                        }
                    }
                }
            }) { e: Throwable ->
                if (!this.isUnbinded()) {
                    if (view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), e)
                    }
                }
            }
            subscriptionsToUnbind!!.add(disposable)
        }

    }

    override fun readMessage(id: Int) {
        val flowable: Flowable<Boolean> = Flowable.fromCallable<Boolean> {
            userRepository.readMessage(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = flowable.subscribe({ data: Boolean? -> }) { e: Throwable? -> }
        subscriptionsToUnbind!!.add(disposable)
    }

}
