/*
 * Runs the home screen's data loads off the main thread and hands each result to the bound view.
 * Every load method wraps a blocking repository call in fromCallable, subscribes on the io
 * scheduler and observes on the Android main thread. Each method adds its disposable to
 * subscriptionsToUnbind. Both callbacks act only while the presenter is not unbound and the view
 * reports itself active, and errors go to ErrorHandler. Finance and message-count results are also
 * written to preferences, and getBonuses and isGuest read from there. Every load method
 * dereferences view() with !!, so a view must be attached when it is called.
 */
package ua.obbevik.view.main.home

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class HomePresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val productRepo: ProductRepository
) :
    Presenter<HomeContract.HomeView>(), HomeContract.HomePresenter {

    override fun loadImages() {
        // Runs synchronously before subscribing, and both callbacks below call hideProgress, so
        // the indicator clears whether the call succeeds or fails.
        view()!!.showProgress()
        val disposable = Observable
            .fromCallable { userRepository.getActions() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResp ->
                if (!isUnbinded() && view()!!.isActive()) {
                    // Reached only while still bound and active, so a result arriving after the
                    // view has gone is dropped without touching it.
                    view()!!.apply {
                        hideProgress()
                        showActions(baseResp)
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }
            })
        // Keeps the disposable with the presenter's other subscriptions rather than leaving it
        // untracked.
        subscriptionsToUnbind.add(disposable)
    }

    fun getBonuses(): Int {
        return obbevikPreferences.bonuses
    }

    override fun getUuid(): String {
        // A missing user id becomes an empty string, so callers never receive null.
        return obbevikPreferences.currentUserId ?: ""
    }

    fun loadFinanses() {
        view()!!.showProgress()
        val disposable = Observable
            .fromCallable { userRepository.getFinances() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResp ->
                if (!isUnbinded() && view()!!.isActive()) {
                    // Stored before the view is updated, so getBonuses returns the new value from
                    // here on; a null bonuses field throws at the !!.
                    obbevikPreferences.bonuses = baseResp.bonuses!!.toInt()
                    view()!!.apply {
                        hideProgress()
                        passFinancesToView(baseResp)
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Shows no progress indicator, yet both callbacks call hideProgress.
     */
    fun getMessagesCount() {
        val disposable = Observable
            .fromCallable { userRepository.getMessagesCount() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResp ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.apply {
                        hideProgress()
                        // Saves the unread count to preferences alongside handing it to the view.
                        obbevikPreferences.messageCounter = baseResp.unreadCount
                        passMessagesCountToView(baseResp)
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    fun isGuest(): Boolean {
        // A user counts as a guest exactly when the stored session data is empty.
        return obbevikPreferences.sessionData.isEmpty()
    }

    /**
     * A single value from the callable is delivered through Flowable, with no progress indicator
     * shown or hidden.
     */
    fun getDishById(productId: Int) {
        val disposable = Flowable
            .fromCallable { productRepo.getDishById(productId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dish ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.apply {
                        passDishToView(dish)
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    // Unlike the loads above, there is no hideProgress here because none was
                    // shown.
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    fun getCategoryById(categoryId: Int) {
        val disposable = Observable
            .fromCallable { productRepo.getCategoryById(categoryId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ category ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.apply {
                        passCategoryToView(category)
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    fun loadHistoryList(isFromSwipe: Boolean, page: Int, limit: Int) {
        // A swipe-triggered load skips showProgress; this check uses only isActive, not
        // isUnbinded, and still dereferences view() with !!.
        if (view()!!.isActive() && !isFromSwipe)
            view()!!.showProgress()
        val disposable = Flowable
            .fromCallable { userRepository.loadHistoryList(page, limit) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.apply {
                        // Only the first element of the returned pair reaches the view; the second
                        // is not used.
                        passHistoryToView(list.first)
                        // Hides progress after passing data, so it also runs for swipe loads that
                        // never showed it.
                        hideProgress()
                    }
                }
            }, { e ->
                if (!isUnbinded() && view()!!.isActive()) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), e)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }
}
