/*
 * Fetches shops from the user repository on the IO scheduler and delivers them to the view on the
 * main thread. Delivery happens only while the presenter is bound and the view is active. It also
 * records the picked shop's id and name in the checkout memory repository.
 */
package ua.obbevik.view.main.cart.checkout.shop_selection

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.FaveShopBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class ShopSelectionPresenter @Inject constructor(
    private val checkOutMemoryRepository: CheckOutMemoryRepository,
    private val repository: UserRepository,
    private val preferences: ObbevikPreferences,
) : Presenter<ShopSelectionContract.ShopSelectionView>(), ShopSelectionContract.ShopSelectionPresenter {

    /**
     * The flag goes straight to repository.getShops. Progress is shown at once and hidden on
     * success or error, but only if the view is still bound and active.
     */
    fun loadShops(dependCity: Boolean) {
        view()!!.showProgress()
        val flowable = Flowable.fromCallable {
            repository.getShops(dependCity)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe(
            {
                if (!isUnbinded && view()!!.isActive) {
                    view()!!.hideProgress()
                    view()!!.passShopsToView(it)
                }
            },
            {
                if (!isUnbinded && view()!!.isActive) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            }
        )
        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Both fields are written together, so the stored id and name always describe the same shop.
     */
    fun saveShop(item: FaveShopBean) {
        checkOutMemoryRepository.shopForDelivery = item.id
        checkOutMemoryRepository.faveShopName = item.name
    }

}
