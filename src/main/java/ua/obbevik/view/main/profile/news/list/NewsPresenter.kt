/*
 * Loads one page of news off the main thread and hands it to the bound view. loadNews shows
 * progress at once, calls userRepository.getNewsList on the io scheduler and delivers the result
 * on the main thread. On success it hides progress and passes the items on; on failure it hides
 * progress and passes the error to ErrorHandler.
 */
package ua.obbevik.view.main.profile.news.list

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class NewsPresenter @Inject constructor(private val userRepository: UserRepository) : Presenter<NewsContract.NewsView>(), NewsContract.NewsPresenter {

    override fun loadNews(page: Int, limit: Int) {
        // A view must be bound before this is called.
        view()!!.showProgress()
        val observable = Flowable.fromCallable { userRepository.getNewsList(page, limit) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isUnbinded && view()!!.isActive) {
                        // If the presenter is unbound or the view is inactive by the time the
                        // result arrives, the result or error is dropped and progress is not
                        // hidden.
                        view()!!.hideProgress()
                        view()!!.passNewsToAdapter(res)
                    }
                }) { e ->
                    if (!isUnbinded && view()!!.isActive) {
                        view()!!.hideProgress()
                        ErrorHandler.handleError(view(), e)
                    }
                }
        subscriptionsToUnbind.add(observable)
    }

}
