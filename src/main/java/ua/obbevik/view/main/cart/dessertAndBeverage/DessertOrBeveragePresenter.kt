/*
 * Connects the dessert and beverage screen to the product and cart repositories. The dish list is
 * handed back as repository LiveData with no further processing. Cart reads and writes run on the
 * RxJava io scheduler and report back on the main thread. Each subscription goes into
 * subscriptionsToUnbind, which is kept by the base Presenter. A result reaches the view only while
 * the presenter is still bound and the view is active.
 */
package ua.obbevik.view.main.cart.dessertAndBeverage

import android.util.SparseIntArray

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.custom.DishSimple
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageContract.DessertAndBeveragePresenter
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageContract.DessertAndBeverageView

class DessertOrBeveragePresenter @Inject constructor(
        private val productRepository: ProductRepository,
        private val cartRepository: CartRepository)
    : Presenter<DessertAndBeverageView>(), DessertAndBeveragePresenter {

    override fun showNetworkAlert() {

    }

    /**
     * Writes all the given counts in one repository call. Success needs no reply, and only a
     * failure is shown to the view.
     */
    override fun updateCartData(cardItems: SparseIntArray) {
        subscriptionsToUnbind.add(
            Completable.fromCallable { cartRepository.updateAllDishInCart(cardItems) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    // isUnbinded is tested first, so view() is dereferenced only while a view is
                    // bound.
                    if (!isUnbinded && view()!!.isActive)
                        view()?.displayDbErrorDialog()
                })
        )
    }

    /**
     * Threading and observation are left to the LiveData and its observer in the fragment.
     */
    override fun fetchDishes(): LiveData<List<DishSimple>> {
        return productRepository.getDessertOrBeverageAll()
    }

    /**
     * fromCallable emits the single SparseIntArray that the repository returns and then completes,
     * so the view gets one update per call.
     */
    override fun fetchCountFromCart() {
        subscriptionsToUnbind.add(
            Flowable.fromCallable { cartRepository.getAllDessertOrBeverageInCart() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: SparseIntArray? ->
                        if (!isUnbinded && view()!!.isActive) view()?.populateCountDishFromCart(
                            result!!
                        )
                    },
                    {
                        // A failed read is reported through the same error dialog as a failed
                        // write.
                        if (!isUnbinded && view()!!.isActive) view()?.displayDbErrorDialog()
                    })
        )
    }
}
