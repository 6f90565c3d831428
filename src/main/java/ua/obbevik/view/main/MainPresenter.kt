/*
 * Presenter for the main screen that runs user, product and preference work off the main thread
 * and hands results back to a MainContract.MainView. Each request method wraps a blocking
 * repository call in an RxJava source, subscribes on the io scheduler and observes on the Android
 * main thread. Results and errors touch the view only while the presenter is still bound and the
 * view reports itself active. Every resulting Disposable is added to the inherited
 * subscriptionsToUnbind collection. Two boolean properties derive screen state from stored
 * preferences: whether a city must still be chosen and whether a session exists.
 */
package ua.obbevik.view.main

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

/**
 * Both the user and cart repositories may be null; every use goes through a safe call, so their
 * operations are skipped when they are absent.
 */
class MainPresenter @Inject constructor(private val userRepository: UserRepository?,
                                        private val cartRepository: CartRepository?,
                                        private val productRepository: ProductRepository,
                                        private val preferences: ObbevikPreferences) :
        MainContract.MainPresenter, Presenter<MainContract.MainView>() {

    /**
     * True when preferences hold no current city, which is when the city selection dialog should
     * open.
     */
    val isOpenCitySelectionDialog: Boolean
        get() = !preferences.hasCurrentCity()

    /**
     * Passes through the repository's cart size LiveData; this is null when cartRepository is
     * null.
     */
    override val sizeCartLD: LiveData<Int>? get() {
        return cartRepository?.cartSize
    }

    /**
     * Refreshes with mToken only when stored session data is non-empty, the same test isLogged
     * uses; otherwise nothing is subscribed. Success is ignored and only errors reach the view.
     */
    fun refreshToken(mToken: String?) {
        if (!preferences.sessionData.isEmpty()) {
            val disposable = Completable.fromCallable {
                userRepository?.refreshToken(mToken)
                null
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // SUCCESS
                    }, { throwable: Throwable ->
                        if (!isUnbinded && view()!!.isActive()) {
                            ErrorHandler.handleError(view(), throwable)
                        }
                    })
            subscriptionsToUnbind.add(disposable)
        }
    }


    fun rateUs(orderId: String?, rating: Int, delivery: Int, comment: String?, reasons: ArrayList<String>?) {
        // If userRepository is null, the callable yields null, which RxJava 2 reports through the
        // error branch instead of emitting a value.
        val disposable = Flowable.fromCallable {
            userRepository?.rateUs(orderId, rating, delivery, comment, reasons)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // SUCCESS
                }, { throwable: Throwable ->
                    if (!isUnbinded && view()!!.isActive()) {
                        ErrorHandler.handleError(view(), throwable)
                    }
                })
        subscriptionsToUnbind.add(disposable)
    }


    fun getDishById(productId: Int) {
        val disposable = Flowable.fromCallable {
            // The id is saved to preferences before the lookup, on the io thread, so it stays
            // stored even if getDishById then fails.
            preferences.saveDishFromPushId(productId)
            productRepository.getDishById(productId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dishEntity ->
                    if (!isUnbinded && view()!!.isActive()) {
                        view()!!.passDishToView(dishEntity)
                    }
                }, { throwable: Throwable ->
                    if (!isUnbinded && view()!!.isActive()) {
                        ErrorHandler.handleError(view(), throwable)
                    }
                })
        subscriptionsToUnbind.add(disposable)
    }


    fun getCategoryById(categoryId: Int) {
        // Same flow as getDishById, but for a category and with nothing written to preferences
        // first.
        val disposable = Observable.fromCallable { productRepository.getCategoryById(categoryId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ categoryEntity ->
                    if (!isUnbinded && view()!!.isActive()) {
                        view()!!.passCategoryToView(categoryEntity)
                    }
                }, { throwable: Throwable ->
                    if (!isUnbinded && view()!!.isActive()) {
                        ErrorHandler.handleError(view(), throwable)
                    }
                })
        subscriptionsToUnbind.add(disposable)
    }


    /**
     * Logged in means the stored session data is non-empty.
     */
    val isLogged: Boolean
        get() = !preferences.sessionData.isEmpty()
}
