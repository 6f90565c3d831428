/*
 * Presenter for a shop map screen. It loads the city list on an IO coroutine launched from the
 * view's lifecycle owner and reports back on the main thread. It also writes the chosen address,
 * nearest shop and delivery type into both the in-memory checkout repository and persistent
 * preferences. The getters read those same stores back, so their results reflect the most recent
 * save calls. When view() or its lifecycle owner is null, the coroutine methods do nothing and no
 * callback fires.
 */
package ua.obbevik.view.shop_map

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.obbevik.core.Presenter
import ua.obbevik.data.beans.profile.LastKnownUserAddressData
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.FaveShopBeanWithBoolean

class MainMapPresenter @Inject constructor(
    private val repository: UserRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val checkOutMemoryRepository: CheckOutMemoryRepository,
) : Presenter<MainMapContract>() {

    /**
     * Replaced wholesale on each loadCitesList run; stays empty until a load returns cities.
     */
    var cityList = mutableListOf<CityBean>()

    /**
     * onComplete receives the list only when it is non-empty. A null result, an empty list or any
     * exception from getCities all lead to errorCallback, and both callbacks run on
     * Dispatchers.Main.
     */
    fun loadCitesList(errorCallback: () -> Unit, onComplete: (cityList: MutableList<CityBean>) -> Unit) {
        view()?.getViewLifecycleOwner()?.launch(Dispatchers.IO) {
            try {
                // A null result becomes an empty list, which then takes the errorCallback branch
                // below.
                cityList = repository.getCities()?.toMutableList() ?: mutableListOf()
                withContext(Dispatchers.Main) {
                    if(cityList.isNotEmpty()){
                        onComplete(cityList)
                    }else{
                        errorCallback()
                    }
                }
            }catch (e: Exception){
                withContext(Dispatchers.Main) {
                    errorCallback()
                }
            }

        }
    }

    /**
     * selectedShop, when present, only sets the last shop name and id, keyed by the current
     * selfDelivery flag. nearShop then drives the delivery shop, the city and the near-shop
     * preferences.
     */
    fun saveSelectedAddressInfo(
        selectedShop: FaveShopBeanWithBoolean?,
        latitude: Double,
        longitude: Double,
        nearShop: FaveShopBeanWithBoolean,
        address: Address
    ) {
        val addressEntity = AddressEntity()
        val cityBean = CityBean()
        selectedShop?.let {
            obbevikPreferences.lastShopName = it.name
            obbevikPreferences.setLastShopId(it.id, checkOutMemoryRepository.selfDelivery)
        }
        // Falls back to id 1 when nearShop has no city, while the name always comes from the
        // geocoded locality.
        cityBean.id = nearShop.city?.id ?: 1
        cityBean.name = address.locality
        addressEntity.city = cityBean
        addressEntity.street = address.thoroughfare
        addressEntity.house = address.subThoroughfare
        checkOutMemoryRepository.addressEntity = addressEntity
        checkOutMemoryRepository.latitude = latitude
        checkOutMemoryRepository.longitude = longitude
        obbevikPreferences.setSelectedAddress(address)
        checkOutMemoryRepository.shopForDelivery = nearShop.id
        checkOutMemoryRepository.faveShopName = nearShop.name
        obbevikPreferences.latitude = latitude
        obbevikPreferences.longitude = longitude
        // The city id is saved only when nearShop.city is non-null. The name and near-shop values
        // also need a non-null city name.
        nearShop.city?.let {
            obbevikPreferences.currentCityId = it.id
            nearShop.city?.name?.let { name ->
                obbevikPreferences.currentCityName = name
                // Passes false as the second argument, unlike the selectedShop call above, which
                // passes the current selfDelivery flag.
                obbevikPreferences.setLastShopId(nearShop.id, false)
                obbevikPreferences.nearShopId = nearShop.id
                obbevikPreferences.nearShopName = nearShop.name
            }
        }
    }

    fun getIsSelfDelivery() = checkOutMemoryRepository.selfDelivery

    /**
     * Built from the coordinates persisted by saveSelectedAddressInfo, not from the checkout
     * repository copy.
     */
    fun getCurrentDeliveryPosition(): LatLng = LatLng(obbevikPreferences.latitude, obbevikPreferences.longitude)

    fun getAddressEntity() = checkOutMemoryRepository.addressEntity

    /**
     * Sets the persisted and in-memory flags together. getIsSelfDelivery reads only the in-memory
     * one.
     */
    fun saveTypeDelivery(isPickup: Boolean) {
        obbevikPreferences.typeDelivery = isPickup
        checkOutMemoryRepository.selfDelivery = isPickup
    }

    fun getCurrentCity(): Int = obbevikPreferences.currentCityId

    fun saveOpportunityDelivery(isZoneDelivery: Boolean) {
        checkOutMemoryRepository.isZoneDelivery = isZoneDelivery
    }

    /**
     * With a non-empty session string the address goes to the repository. Otherwise it is kept in
     * memory as lastKnownUserLocation. Exceptions here are not caught.
     */
    fun updateUserAddress(addressLine: String, houseLine: String?, latitude: Double, longitude: Double) {
        view()?.getViewLifecycleOwner()?.launch(Dispatchers.IO) {
            if (obbevikPreferences.sessionData.length > 0) {
                repository.updateUserAddressData(
                    addressLine,
                    houseLine,
                    latitude,
                    longitude
                )
            } else {
                checkOutMemoryRepository.lastKnownUserLocation = LastKnownUserAddressData(
                    addressLine,
                    houseLine,
                    latitude,
                    longitude
                )
            }
        }
    }
}
