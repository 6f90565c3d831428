/*
 * Loads the data behind the news detail screen on the io scheduler and hands it to the bound view
 * on the main thread. Both loaders show progress first, keep their subscription in
 * subscriptionsToUnbind, and drop any result or error that arrives after unbinding or while the
 * view is inactive; errors go to ErrorHandler after progress is hidden.
 */
package ua.obbevik.view.main.profile.news.detail

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class NewsDetailPresenter
@Inject constructor(private val userRepository: UserRepository) : Presenter<NewsDetailContract.INewsDetailView>(), NewsDetailContract.INewsDetailPresenter {

    override fun loadNewsById(id: String) {
        view()!!.showProgress()
        // fromCallable runs the repository call at subscription time on the io thread; a null
        // result reaches the error branch, since RxJava 2 rejects nulls.
        val newItemFlowable = Flowable.fromCallable { userRepository.loadNewById(id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscriptionsToUnbind.add(newItemFlowable.subscribe({ newsResponse ->
            if (isUnbinded || !view()!!.isActive) return@subscribe
            view()!!.populateNewData(newsResponse)
            view()!!.hideProgress()
        }, { e ->
            if (isUnbinded || !view()!!.isActive) return@subscribe
            view()!!.hideProgress()
            ErrorHandler.handleError(view(), e)
        }))
    }

    override fun loadActions(id: String) {
        view()!!.showProgress()
        // The whole actions list is fetched and searched for the first Image whose id, as a
        // string, equals the given id; with no match the view only gets hideProgress.
        subscriptionsToUnbind.add(Observable.fromCallable { userRepository.actions }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageList ->
                    if (isUnbinded || !view()!!.isActive) return@subscribe
                    for (image in imageList) {
                        if (image.id.toString() == id) {
                            view()!!.passActionToView(image)
                            break
                        }
                    }
                    view()!!.hideProgress()
                }, { e ->
                    if (isUnbinded || !view()!!.isActive) return@subscribe
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }))
    }
}
