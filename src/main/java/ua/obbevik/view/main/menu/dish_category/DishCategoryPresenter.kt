/*
 * Runs the dish-category screen of an order flow. It loads categories, resolves the user's address
 * and current shop, refreshes data when the city changes, and records delivery type, shop and
 * address in both persisted preferences and the in-memory checkout repository. Each async call
 * runs its blocking repository work on the io scheduler, delivers on the main thread, and is added
 * to subscriptionsToUnbind. Most callbacks first check isUnbinded() and view().isActive. Calls
 * chain: getAddress and updateData both finish by calling getLastFaveShop, and it is that method
 * that hides the progress they showed.
 */
package ua.obbevik.view.main.menu.dish_category

import android.location.Address
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.tools.LocationTool

/**
 * preferences keeps values across sessions, while checkOutMemoryRepository holds the state of the
 * order being built, and several setters below write the same value to both.
 */
class DishCategoryPresenter @Inject constructor(
    private val productRepository : ProductRepository,
    private val userRepository : UserRepository,
    private val preferences: ObbevikPreferences,
    private val checkOutMemoryRepository: CheckOutMemoryRepository
) : Presenter<DishCategoryContract.DishCategoryView>(),
    DishCategoryContract.DishCategoryPresenter {

    override fun resetIngridientsFilter() {
        // Completable ignores the callable's return value, so null only ends the lambda; success
        // does nothing and only a failure reaches the view.
        val disposable = Completable.fromCallable {
            productRepository.resetIngridientsFilter(false)
            null
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({  }, {

                if(!isUnbinded() && view().isActive){
                    view().displayDbErrorDialog()
                }

            })
        // Collected in subscriptionsToUnbind, as is every subscription in this class.
        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Hands back the repository's LiveData as is, so no scheduler switch is involved.
     */
    override fun fetchCategories(): LiveData<List<CategoryEntity>> = productRepository.allCategories

    fun saveDiscountInfo(hasDiscount: Boolean){
        preferences.hasDiscount = hasDiscount
    }

    override fun getAddress(isPickup: Boolean) {
        if(view().isActive){
            view().showProgress()
        }

        // Progress shown above stays visible on success, because getLastFaveShop is chained and
        // hides it; only the error branch here hides it directly.
        val disposable = Observable.fromCallable { userRepository.profile }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fullUser ->
                if(!isUnbinded() && view().isActive){
                    val addressEntities = fullUser.addressEntities
                    // Runs before the address is passed on, so the first saved address can seed
                    // missing coordinates.
                    saveCoordinatesIfNeed(addressEntities)
                    view().passUserAddress(checkCorrectAddress(fullUser))
                    getLastFaveShop(isPickup)
                }
            }, { error -> if(!isUnbinded() && view().isActive){
                view().hideProgress()
                ErrorHandler.handleError(view(), error)
            } })

        subscriptionsToUnbind.add(disposable)

    }

    /**
     * A stored pair of exactly 0.0 and 0.0 counts as no coordinates yet; an empty list leaves
     * preferences unchanged.
     */
    private fun saveCoordinatesIfNeed(addresses : List<AddressEntity>){
        if (preferences.latitude == 0.0 && preferences.longitude == 0.0
            && addresses.size>0) {

            val entity = addresses[0]
            // The first address must carry a non-null latitude and longitude for the !! checks.
            preferences.latitude = entity.latitude!!
            preferences.longitude = entity.longitude!!
        }
    }

    override fun getLastFaveShop(isPickup: Boolean) {

        if(view().isActive){
            view().showProgress()
        }

        // Pickup reads the last chosen shop id and delivery reads nearShopId; a null id throws
        // inside the callable and lands in the error branch, which shows the shop list.
        val shopId = if(isPickup) preferences.getLastShopId() else preferences.nearShopId

        val disposable = Observable.fromCallable {
            val shop = userRepository.getShopById(shopId!!)
            // These writes happen on the io thread before delivery, so the checkout repository is
            // updated even if the view is gone when the result arrives.
            checkOutMemoryRepository.faveShopName = shop.name
            checkOutMemoryRepository.shopForDelivery = shop.id
            shop
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ faveShopBean ->
                view().hideProgress()
                if(!isUnbinded() && view().isActive){

                    // Any non-empty discountPercentage counts as a discount, for example "10"
                    // gives true while null or "" gives false.
                    val hasDiscount = faveShopBean.discountPercentage.isNullOrEmpty().not()
                    saveDiscountInfo(hasDiscount)

                    // Pickup lets the user choose from the shop list, while delivery shows the
                    // resolved shop directly.
                    if(isPickup) view().displayShops() else {
                        view().showNextShop(faveShopBean)
                    }
                }
            },{ error ->
                error.printStackTrace()
                // A failed lookup falls back to the shop list so the user can still pick a shop.
                if(!isUnbinded() && view().isActive){
                    view().displayShops()
                    view().hideProgress()
                }
            })
        subscriptionsToUnbind.add(disposable)
    }

    override fun saveTypeDelivery(isPickup: Boolean){
        // The type is written to preferences and to memory, but getTypeDelivery reads only the
        // in-memory value.
        preferences.typeDelivery = isPickup
        checkOutMemoryRepository.selfDelivery = isPickup
    }

    override fun getTypeDelivery(): Boolean {
        return checkOutMemoryRepository.selfDelivery
    }

    fun saveSelectedAddressInfo(address : Address){
        // The city id comes from preferences, not from Address; locality, thoroughfare and
        // subThoroughfare become city name, street and house, and no coordinates are copied.
        val addressEntity = AddressEntity()

        val city = CityBean()
        city.id = preferences.currentCityId
        city.name = address.locality
        addressEntity.city = city
        addressEntity.street = address.thoroughfare
        addressEntity.house = address.subThoroughfare

        checkOutMemoryRepository.addressEntity = addressEntity
    }

    fun checkCityIsChanged(isPickup: Boolean){
        // The flag is cleared as soon as both async calls are started, so a failed load does not
        // repeat on the next call.
        if (preferences.cityChanged) {
            loadShops(isPickup, true)
            updateData(isPickup, true)
            preferences.cityChanged = false
        }
    }

    override fun loadShops(isPickup: Boolean, dependCity : Boolean) {
        if(view()!=null && view().isActive) view().showProgress()

        // Each shop is copied field by field into a FaveShopBeanWithBoolean; an empty result still
        // reaches passShops as an empty list.
        val disposable = Flowable.fromCallable {
            val faveShopBeanList : MutableList<FaveShopBeanWithBoolean> = mutableListOf()
            userRepository.getShops(dependCity).forEach { faveShopBean ->
                val faveShopBeanWithBoolean = FaveShopBeanWithBoolean()

                faveShopBeanWithBoolean.address = faveShopBean.address
                faveShopBeanWithBoolean.areas = faveShopBean.areas
                faveShopBeanWithBoolean.city = faveShopBean.city
                faveShopBeanWithBoolean.id = faveShopBean.id
                faveShopBeanWithBoolean.image = faveShopBean.image
                faveShopBeanWithBoolean.imageSrc = faveShopBean.imageSrc
                faveShopBeanWithBoolean.latitude = faveShopBean.latitude
                faveShopBeanWithBoolean.longitude = faveShopBean.longitude
                faveShopBeanWithBoolean.name = faveShopBean.name
                faveShopBeanWithBoolean.phoneNumber = faveShopBean.phoneNumber
                faveShopBeanWithBoolean.workTime = faveShopBean.workTime
                faveShopBeanWithBoolean.aproximalDeliveryTime = faveShopBean.aproximalDeliveryTime
                faveShopBeanWithBoolean.aproximalPickUpTime = faveShopBean.aproximalPickUpTime
                faveShopBeanWithBoolean.discountPercentage = faveShopBean.discountPercentage

                faveShopBeanList.add(faveShopBeanWithBoolean)
            }
            faveShopBeanList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fullList->
                        if(!isUnbinded() && view().isActive){
                                    view().passShops(fullList)
                                    view().hideProgress()
                        }
                }, { error -> if(!isUnbinded() && view().isActive){
                            view().hideProgress()
                            ErrorHandler.handleError(view(), error)
                        } })
        subscriptionsToUnbind.add(disposable)
    }

    override fun saveSelectedShop(faveShop : FaveShopBeanWithBoolean, isPickup: Boolean) {
        checkOutMemoryRepository.shopForDelivery = faveShop.id
        preferences.lastShopName = faveShop.name
        // The id is keyed by the in-memory delivery type, not by the isPickup argument, which only
        // drives updateData.
        preferences.setLastShopId(faveShop.id, checkOutMemoryRepository.selfDelivery)

        // Refreshes data without a city change, which then re-resolves the current shop.
        updateData(isPickup, false)
    }

    fun getOpportunityDelivery(): Boolean {
        return checkOutMemoryRepository.isZoneDelivery
    }

    fun getSelectedShopId() : Int?{
        return preferences.getLastShopId()
    }

    override fun updateData(isPickup: Boolean, isChangeCity : Boolean){
        if(view()?.isActive == true) view().showProgress()

        // The isChangeCity flag is passed straight to the repository, as checkCityIsChanged does
        // with true.
        val disposable = Completable.fromAction { productRepository.updateAllData(isChangeCity) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ if(!isUnbinded && view()?.isActive == true){

                                fetchCategories()
                                // Ends the chain by loading the shop, which also hides the
                                // progress shown above.
                                getLastFaveShop(isPickup)

                            } } , { error -> if(!isUnbinded && view()?.isActive == true) {
                                view().hideProgress()
                                ErrorHandler.handleError(view(), error)
                             }
                            })

        subscriptionsToUnbind.add(disposable)
    }

    fun setNearShopName(name: String?){
        preferences.nearShopName = name
        checkOutMemoryRepository.faveShopName = name
    }

    fun setNearShopId(id: Int){
        // nearShopId is the id getLastFaveShop uses when the order is not pickup.
        preferences.nearShopId = id
        checkOutMemoryRepository.shopForDelivery = id
    }

    fun loadCities(){
        // Progress is shown without the isActive check, and only the error branch hides it here.
        view().showProgress()
        val disposable = Observable.fromCallable {
            userRepository.cities
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({cities ->
                if(view()!=null && view().isActive) {
                    view().checkShopsInCity(cities)
                }
            }, {error -> view().hideProgress()
                ErrorHandler.handleError(view(), error) })

        subscriptionsToUnbind.add(disposable)
    }

    fun isSaveCoordinate(): Boolean {
        // Coordinates count as saved only when both values are present.
        return checkOutMemoryRepository.latitude != null && checkOutMemoryRepository.longitude != null
    }

    fun getLatitude(): Double? {
        return checkOutMemoryRepository.latitude
    }

    fun getLongitude(): Double?{
        return checkOutMemoryRepository.longitude
    }

    /**
     * Formats the profile's address for display, preferring its first saved address entity.
     */
    private fun checkCorrectAddress(profile: Profile): String {
        val addressEntities = profile.addressEntities

        if (profile.addressEntities.isNotEmpty()) {

            val entity: AddressEntity = addressEntities[0]
            val locale = Locale.getDefault()
            // Converted with the device's default locale before LocationTool builds the line.
            val address = entity.toAddress(locale)

            return LocationTool.getAddressLine(address)
        }

        //region Fall back to the address fields stored on the profile
        val cityName = if(profile.city.name.isNullOrEmpty().not()) profile.city.name + ", " else null
        val street = if(profile.street.isNullOrEmpty().not()) profile.street + " " else null
        val house = if(profile.house.isNullOrEmpty().not()) profile.house else null

        // Missing parts are skipped with their separators, e.g. city "Lviv", street "Main", house
        // "5" gives "Lviv, Main 5", city only gives "Lviv, ", and nothing at all gives "".
        return (cityName ?: "") + (street ?: "") + (house ?: "")
        //endregion
    }

    fun saveOpportunityDelivery(isZoneDelivery: Boolean){
        // Stored only in memory and read back by getOpportunityDelivery.
        checkOutMemoryRepository.isZoneDelivery = isZoneDelivery
    }

    fun isGuest(): Boolean {
        return preferences.isGuest
    }

}
