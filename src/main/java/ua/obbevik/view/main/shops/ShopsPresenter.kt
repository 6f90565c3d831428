/*
 * Loads the shop list for the shops screen and remembers which shop the user picked. loadShops
 * reads shops from UserRepository on an IO thread and copies each one into a
 * FaveShopBeanWithBoolean. It then hands the list to the view on the main thread, showing progress
 * while it waits. saveLastShop writes the chosen shop both to the in-memory
 * CheckOutMemoryRepository and to the persisted ObbevikPreferences. The getters below read those
 * values back, and hasDiscount passes straight through to preferences.
 */
package ua.obbevik.view.main.shops

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.FaveShopBeanWithBoolean

class ShopsPresenter @Inject
constructor(private val userRepository: UserRepository,
            private val obbevikPreferences: ObbevikPreferences,
            private val checkOutMemoryRepository: CheckOutMemoryRepository) : Presenter<ShopsContract.ShopsView>(), ShopsContract.ShopsPresenter {

    var hasDiscount: Boolean
        get() = obbevikPreferences.hasDiscount
        set(hasDiscount) { obbevikPreferences.hasDiscount = hasDiscount }

    override fun loadShops(dependCity: Boolean) {
        // view() is force-unwrapped, so loadShops must be called while a view is attached.
        if (view()!!.isActive) {
            view()!!.showProgress()
        }
        // fromCallable defers getShops until subscription, so with subscribeOn the repository call
        // runs on the IO scheduler and emits a single list.
        val flowable = Flowable.fromCallable { userRepository.getShops(dependCity) }
            .map { list -> list!!.map { bean ->
                val faveShopBean = bean!!
                // This is a field-by-field copy. A null list or null element throws inside map,
                // and that exception goes to the error callback below.
                FaveShopBeanWithBoolean().apply {
                    address = faveShopBean.address
                    city = faveShopBean.city
                    id = faveShopBean.id
                    image = faveShopBean.image
                    areas = faveShopBean.areas
                    imageSrc = faveShopBean.imageSrc
                    latitude = faveShopBean.latitude
                    longitude = faveShopBean.longitude
                    name = faveShopBean.name
                    phoneNumber = faveShopBean.phoneNumber
                    workTime = faveShopBean.workTime
                    discountPercentage = faveShopBean.discountPercentage
                    aproximalPickUpTime = faveShopBean.aproximalPickUpTime
                    aproximalDeliveryTime = faveShopBean.aproximalDeliveryTime
                }
            } }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks run on the main thread. They touch the view only while the presenter is
        // still bound and the view is active.
        val disposable = flowable.subscribe({ faveShopBeans: List<FaveShopBeanWithBoolean> ->
            if (!isUnbinded) {
                if (view()!!.isActive) {
                    view()!!.hideProgress()
                    view()!!.passShopsToView(faveShopBeans)
                }
            }
        }) { error: Throwable ->
            if (!isUnbinded) {
                if (view()!!.isActive) {
                    view()!!.hideProgress()
                    // Progress is hidden before the error is handled, so the spinner is not left
                    // showing on failure.
                    ErrorHandler.handleError(view(), error)
                }
            }
        }

        // The disposable is stored in the base Presenter's subscriptionsToUnbind collection.
        subscriptionsToUnbind.add(disposable)
    }

    // The shop id and coordinates go to the checkout repository for the current order. City, shop
    // name/id and coordinates go to preferences, and cityChanged is raised.
    fun saveLastShop(faveShopWithBoolean: FaveShopBeanWithBoolean) {
        checkOutMemoryRepository.shopForDelivery = faveShopWithBoolean.id
        checkOutMemoryRepository.latitude = faveShopWithBoolean.latitude
        checkOutMemoryRepository.longitude = faveShopWithBoolean.longitude
        obbevikPreferences.currentCityId = faveShopWithBoolean.city.id
        obbevikPreferences.currentCityName = faveShopWithBoolean.city.name
        obbevikPreferences.nearShopId = faveShopWithBoolean.id
        obbevikPreferences.nearShopName = faveShopWithBoolean.name
        obbevikPreferences.lastShopName = faveShopWithBoolean.name
        // The current selfDelivery mode from the checkout repository is passed along with the shop
        // id.
        obbevikPreferences.setLastShopId(faveShopWithBoolean.id, checkOutMemoryRepository.selfDelivery)
        obbevikPreferences.latitude = faveShopWithBoolean.latitude
        obbevikPreferences.longitude = faveShopWithBoolean.longitude
        obbevikPreferences.cityChanged = true
    }

    // This returns null until saveLastShop or other code sets shopForDelivery.
    fun getLastSelectedShopId(): Int? {
        return checkOutMemoryRepository.shopForDelivery
    }

    // This returns the saved shop name, which saveLastShop writes as lastShopName.
    fun getLastAddress(): String? {
        return obbevikPreferences.lastShopName
    }

    // The point is built from the coordinates saveLastShop stored in preferences.
    fun getLastLatLngAddress(): LatLng {
        return LatLng(obbevikPreferences.latitude, obbevikPreferences.longitude)
    }
}
