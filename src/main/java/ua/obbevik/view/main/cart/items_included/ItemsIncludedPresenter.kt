/*
 * Loads the cart's additions on an IO thread, merges stored included-item counts into them and
 * returns them sorted by title. It also stores the items the user chose and sends the cart. Both
 * chains deliver on the main thread and check that the view is still bound and active before
 * touching it. Their disposables are collected in subscriptionsToUnbind.
 */
package ua.obbevik.view.main.cart.items_included

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.room.entity.custom.DishSimple
import ua.obbevik.tools.ErrorHandler

class ItemsIncludedPresenter @Inject constructor(
    private val cartRepository: CartRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val checkOutMemoryRepository: CheckOutMemoryRepository
) : Presenter<ItemsIncludedContract.DessertAndBeverageView>(),
    ItemsIncludedContract.ItemsIncludedPresenter {

    override fun fetchDishes() {
        view()?.showProgress()
        val disposable = Flowable.fromCallable {
            val list = mutableListOf<DishSimple>()
            val itemsIncluded = cartRepository.allItemsIncluded()
            // The flag is set as soon as allItemsIncluded returns, even if getCart then throws.
            obbevikPreferences.isIncludedChecked = true
            val cart = cartRepository.getCart()
            cart.additions.forEach { //population such of bed for future assembling the list
                list.add(
                    DishSimple(
                        it.additionRule.id,
                        it.additionRule.name,
                        it.additionRule.image,
                        it.additionRule.price,
                        it.maxCount,
                        it.maxFreeCount,
                        it.count,
                        it.additionRule.freeCount
                    )
                )
            }
            // Each addition takes the count of the stored included item with the same id. For
            // example, an addition with count 0 and a stored item with count 2 ends with count 2.
            // Additions with no match keep the cart's count.
            if (itemsIncluded.isNotEmpty()) {
                for (dish in itemsIncluded) {
                    for (addition in list) {
                        if (addition.id == dish.idDish) {
                            addition.count = dish.count
                        }
                    }
                }
            }
            // Sorts alphabetically by title; lists of 0 or 1 items are left as they are.
            if (list.size > 1)
                list.sortBy { it.title }
            list
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (!isUnbinded && view()!!.isActive) {
                    view()?.hideProgress()
                    view()!!.passDishes(MutableLiveData(list))
                }},{
                if (!isUnbinded && view()!!.isActive) {
                    view()?.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    override fun updateCartData(cardItems: MutableList<DishSimple>) {
        view()?.showProgress()
        // When the cart is empty the callable returns null, and Maybe.fromCallable then completes
        // without a value. Only the completion handler runs: it hides progress, and there is no
        // navigation.
        val disposable = Maybe.fromCallable {
            val pojoCart = cartRepository.toPoJoCart()
            if (pojoCart.isEmpty())
                null
            else {
                // Included items are stored before sending, and sendCart's return value becomes
                // the Maybe's success value.
                cartRepository.updateItemsIncluded(cardItems)
                cartRepository.sendCart(pojoCart)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (view()!!.isActive) {
                    view()?.hideProgress()
                    // The returned cart is kept in checkOutMemoryRepository before the view opens
                    // checkout, which reads it from there.
                    it?.let { Cart ->
                        checkOutMemoryRepository.cart = Cart
                        view()?.cartWereAdded()
                    }
                }
            }, {
                if (!isUnbinded && view()!!.isActive) {
                    view()?.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            }, {
                if (!isUnbinded && view()!!.isActive) {
                    view()?.hideProgress()
                }
            })
        subscriptionsToUnbind.add(disposable)
    }
}
