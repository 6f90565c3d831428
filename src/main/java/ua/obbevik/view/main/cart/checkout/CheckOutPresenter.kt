/*
 * Runs the checkout screen. It keeps the order's delivery choices in the shared in-memory
 * CheckOutMemoryRepository: the deferred flag, delivery time, pickup or courier, address and shop.
 * It also copies some of these choices to and from ObbevikPreferences. Shop lists and the user
 * profile are read through UserRepository on the io scheduler and handled on the Android main
 * thread. Each result callback checks isUnbinded and that the view is active before touching it,
 * and each subscription is added to subscriptionsToUnbind. getLastAddress both reads preferences
 * and writes the current shop name and id into the repository, so later reads of the repository
 * see its result.
 */
package ua.obbevik.view.main.cart.checkout

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.FaveShopBeanWithBoolean

class CheckOutPresenter @Inject constructor(private val checkOutMemoryRepository: CheckOutMemoryRepository,
                                            private val obbevikPreferences: ObbevikPreferences,
                                            private val userRepository: UserRepository): Presenter<CheckOutContract.CheckOutView>(), CheckOutContract.CheckOutPresenter {

    /**
     * Shop chosen for pickup. getLastSelectedListModel sets it to the matched shop on success and
     * to null on failure.
     */
    private var selectedShop: FaveShopBeanWithBoolean? = null
    fun getSelectedShop() = selectedShop
    fun setSelectedShop(shop: FaveShopBeanWithBoolean?) { selectedShop = shop }
    /**
     * Profile loaded by getAddressList. It is assigned on the io thread inside the callable.
     */
    var fullUser: Profile? = null

    override fun isDeferred(): Boolean = checkOutMemoryRepository.isDeferred

    override fun setDeferred(value: Boolean) {
        checkOutMemoryRepository.isDeferred = value
    }

    override fun getDeliveryTime(): String? = checkOutMemoryRepository.deliveryTime

    override fun setDeliveryTime(value: String?) {
        checkOutMemoryRepository.deliveryTime = value
    }

    override fun saveTypeDelivery(isPickup: Boolean?) {
        // A null isPickup throws at the !! before either store is written, so preferences and
        // repository are updated together or not at all.
        obbevikPreferences.typeDelivery = isPickup!!
        checkOutMemoryRepository.selfDelivery = isPickup
    }

    /**
     * Writes only into an existing addressEntity; if the repository holds none, the safe calls
     * make every line a no-op. Null arguments are stored as empty strings, mapping level to floor,
     * flat to room, parad to entrance and domofon to intercomCode.
     */
    override fun saveAddress(flat: String?, parad: String?, level: String?, domofon: String?) {
        checkOutMemoryRepository.addressEntity?.floor = level ?: ""
        checkOutMemoryRepository.addressEntity?.room = flat ?: ""
        checkOutMemoryRepository.addressEntity?.entrance = parad ?: ""
        checkOutMemoryRepository.addressEntity?.intercomCode = domofon ?: ""
    }

    /**
     * Resolves the remembered shop to a full FaveShopBeanWithBoolean by matching names. Progress
     * is shown only for an active view, but both callbacks hide it.
     */
    override fun getLastSelectedListModel() {
        if (view()!!.isActive) {
            view()!!.showProgress()
        }
        // noShopMatched is written on the io thread inside map and read later on the main thread
        // in the error callback.
        var noShopMatched = false
        val subscription = Flowable.fromCallable { userRepository.getShops(true) }
                .subscribeOn(Schedulers.io())
                .map { shopList ->
                    val bean = shopList.firstOrNull {
                        // getLastAddress runs for each shop tested, so it rereads preferences and
                        // rewrites the repository's shop name and id on the io thread every time.
                        // With an empty list it is not called here at all.
                        it?.name == getLastAddress()
                    }
                    // Fields are copied one by one from the matched bean into a new wrapper
                    // object.
                    var matchedShop: FaveShopBeanWithBoolean? = null
                    if (bean != null) {
                        matchedShop = FaveShopBeanWithBoolean()
                        matchedShop.address = bean.address
                        matchedShop.city = bean.city
                        matchedShop.id = bean.id
                        matchedShop.image = bean.image
                        matchedShop.imageSrc = bean.imageSrc
                        matchedShop.latitude = bean.latitude
                        matchedShop.longitude = bean.longitude
                        matchedShop.name = bean.name
                        matchedShop.phoneNumber = bean.phoneNumber
                        matchedShop.workTime = bean.workTime
                    }
                    // When nothing matches, map returns null. RxJava 2 turns a null from map into
                    // a NullPointerException, so the no-match case ends in the error callback
                    // below, not in the success one.
                    noShopMatched = matchedShop == null
                    matchedShop
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isUnbinded) {
                        if (view()!!.isActive) {
                            view()!!.hideProgress()
                            selectedShop = it
                            logUnlimited("===CheckOutPresenter->getLastSelectedListModel->in subscribe")
                            view()!!.updateSelectedTime()
                        }
                    }
                }, {
                    if (!isUnbinded) {
                        if (view()!!.isActive) {
                            view()!!.hideProgress()
                            selectedShop = null
                            // Only a failed name match clears the remembered shop. Other errors,
                            // such as a failing getShops call, leave the preferences as they were.
                            if (noShopMatched) {
                                obbevikPreferences.lastShopName = ""
                                obbevikPreferences.setLastShopId(-1, true)
                            }
                            // This copies the preferences, cleared only when no shop matched, into
                            // checkOutMemoryRepository again. It falls back to the near shop only
                            // when lastShopId reads as null.
                            getLastAddress()
                            view()?.dropSelectedShop()
                        }
                    }
                })
        subscriptionsToUnbind.add(subscription)
    }

    /**
     * Courier checkout needs both a delivery time and an address, while pickup needs only a shop
     * id.
     */
    override fun isCourierReady(): Boolean =
        checkOutMemoryRepository.deliveryTime != null && checkOutMemoryRepository.addressEntity != null

    override fun isPickupReady(): Boolean = checkOutMemoryRepository.shopForDelivery != null

    override fun isSelfDelivery(): Boolean = checkOutMemoryRepository.selfDelivery

    override fun isCourierOn(): Boolean = true

    override fun isCityChanged(): Boolean = obbevikPreferences.cityChanged

    /**
     * Unchecked does nothing, so unticking never clears earlier defaults. When checked, the name
     * and the id are each saved only if present, and the id is stored with the current
     * selfDelivery flag.
     */
    override fun setSaveAsDefault(checked: Boolean) {
        if (checked) {
            if (checkOutMemoryRepository.faveShopName != null)
                obbevikPreferences.lastShopName = checkOutMemoryRepository.faveShopName
            if (checkOutMemoryRepository.shopForDelivery != null)
                checkOutMemoryRepository.shopForDelivery?.let {
                    obbevikPreferences.setLastShopId(it, checkOutMemoryRepository.selfDelivery)
                }
        }
    }

    override fun getShopName(): String? = checkOutMemoryRepository.faveShopName

    override fun getAddressEntity(): AddressEntity? = checkOutMemoryRepository.addressEntity

    override fun getMinDeliveryPrice(): Int? = checkOutMemoryRepository.getCourier().minSumForCheckout

    /**
     * Prefers the saved last shop. If its id is null, both name and id come from the near shop,
     * even when a last shop name is saved. Example: a saved name with a null id yields the near
     * shop's name and id. Both values are written into the repository before the name is returned.
     */
    override fun getLastAddress(): String? {
        var lastShopName = obbevikPreferences.lastShopName
        var lastShopId = obbevikPreferences.getLastShopId()
        if (lastShopId == null) {
            lastShopName = obbevikPreferences.nearShopName
            lastShopId = obbevikPreferences.nearShopId
        }
        checkOutMemoryRepository.faveShopName = lastShopName
        checkOutMemoryRepository.shopForDelivery = lastShopId
        return lastShopName
    }

    /**
     * An address already in the repository is shown at once, with no loading. Otherwise the
     * profile is read and only addresses with a non-blank street in the current city are kept.
     */
    override fun loadAddresses() {
        val addressEntity = checkOutMemoryRepository.addressEntity
        if (addressEntity != null)
            view()?.setPreAddress(addressEntity)
        else{
            view()!!.showProgress()
            val subscription = Flowable.fromCallable { userRepository.profile }
                    .subscribeOn(Schedulers.io())
                    .map {
                        val currentProfile = userRepository.profile
                        val cityId = obbevikPreferences.currentCityId
                        // only addresses with a street in the current city
                        val addresses = currentProfile.addressEntities
                                .filter { !it.street.isNullOrBlank() && it.city?.id == cityId }
                        return@map addresses
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!isUnbinded) {
                            if (view()!!.isActive) {
                                if (!it.isNullOrEmpty()) {
                                    // The last of the filtered addresses is chosen. With none,
                                    // nothing is stored or shown, and only the progress is hidden.
                                    checkOutMemoryRepository.addressEntity = it.last()
                                    view()?.setPreAddress(checkOutMemoryRepository.addressEntity)
                                }
                                view()!!.hideProgress()
                            }
                        }
                    }, {
                        if (!isUnbinded) {
                            if (view()!!.isActive) {
                                view()!!.hideProgress()
                                ErrorHandler.handleError(view(), it)
                            }
                        }
                    })
            subscriptionsToUnbind.add(subscription)
        }
    }

    override fun getOpportunityDelivery(): Boolean = checkOutMemoryRepository.isZoneDelivery

    /**
     * Loads the profile, keeps it in fullUser and picks a default address when none is set yet.
     */
    override fun getAddressList() {
        if (view()!!.isActive)
            view()!!.showProgress()
        val subscription = Flowable.fromCallable {
            fullUser = userRepository.profile
            fullUser
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({user ->
                    if (!isUnbinded)
                        if (view()!!.isActive) {

                            view()!!.hideProgress()

                            // The phone is copied from preferences on every successful load,
                            // before the address checks run.
                            checkOutMemoryRepository.phone = obbevikPreferences.lastPhone
                            // An address already chosen in the repository is never replaced here.
                            if (user?.addressEntities != null && !user.addressEntities.isNullOrEmpty() && checkOutMemoryRepository.addressEntity == null) {
                                // the actual address, otherwise the first one
                                val saveAddress = (user.addressEntities.firstOrNull {
                                    it.isActual
                                } ?: user.addressEntities.firstOrNull())
                                // The address is accepted only with a city whose id is above zero.
                                // A null city id becomes -1 and is rejected, which leaves
                                // addressEntity null.
                                if (saveAddress?.city != null && (saveAddress.city?.id ?: -1) > 0) {
                                    checkOutMemoryRepository.addressEntity = saveAddress
                                }
                            }

                            // The address is shown only when isSelfDelivery is false, including an
                            // address set before this load.
                            if (checkOutMemoryRepository.addressEntity != null && !isSelfDelivery) {
                                view()!!.setPreAddress(checkOutMemoryRepository.addressEntity)
                            }
                        }
                }, {
                    if (!isUnbinded)
                        if (view()!!.isActive) {
                            view()!!.hideProgress()
                            ErrorHandler.handleError(view(), it)
                        }
                })
        subscriptionsToUnbind.add(subscription)
    }

}
