/*
 * Supplies the checkout address screen with data. It loads the user's saved addresses for the
 * current city and turns a picked Places result into an android Address by reverse geocoding. It
 * can also store the chosen address in the checkout memory repository. Both loads run on the IO
 * scheduler, and their results are delivered on the main thread. Results reach the view only while
 * the presenter is still bound and the view is active, and each subscription is added to
 * subscriptionsToUnbind.
 */
package ua.obbevik.view.main.cart.checkout.address_selection

import android.location.Address
import android.location.Geocoder

import com.google.android.libraries.places.api.net.FetchPlaceResponse

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.PlaceAutocompleteStorage
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class AddressSelectionPresenter @Inject constructor(
    private val checkOutMemoryRepository: CheckOutMemoryRepository,
    private val repository: UserRepository,
    private val placeAutocompleteStorage: PlaceAutocompleteStorage?,
    private val obbevikPreferences: ObbevikPreferences?) : Presenter<AddressSelectionContract.AddressSelectionView>(), AddressSelectionContract.AddressSelectionPresenter {

    /**
     * Keeps only profile addresses whose street is non-blank and whose city id equals the saved
     * current city id. If preferences are null, cityId is null, so only addresses with no city, or
     * with a null city id, match.
     */
    fun loadAddresses() {
        view()!!.showProgress()
        val flowable = Flowable.fromCallable {
            val profile = repository.getProfile()
            val cityId = obbevikPreferences?.currentCityId
            val addresses = arrayListOf<AddressEntity>()
            for (address in profile.addressEntities) {
                // Example: street "  " is dropped by isNotBlank, while street "Shevchenka" whose
                // city id equals cityId is kept.
                if (address.street != null && address.street?.isNotBlank()!! && address.city?.id == cityId) {
                    addresses.add(address)
                }
            }
            addresses
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe(
            {
                // If the presenter is unbound or the view is inactive, the list is silently
                // dropped.
                if (!isUnbinded && view()!!.isActive) {
                    view()!!.passAdressesToView(it)
                    view()!!.hideProgress()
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
     * Copies the place's coordinates into a new Address in the default locale and asks the
     * geocoder for at most one result. If the geocoder returns null or an empty list, the Address
     * carries only latitude and longitude. The geocoder call blocks, which is why it runs inside
     * fromCallable on the IO scheduler.
     */
    override fun getAddressFromLocation(placeResponse: FetchPlaceResponse, gCoder: Geocoder) {
        view()!!.showProgress()
        val flowable = Flowable.fromCallable {
            val place = placeResponse.place
            val address = Address(Locale.getDefault())
            address.latitude = place.latLng.latitude
            address.longitude = place.latLng.longitude
            val results = gCoder.getFromLocation(place.latLng.latitude, place.latLng.longitude, 1)
            if (results != null && results.isNotEmpty()) {
                val result = results[0]
                if (result.thoroughfare != null && result.thoroughfare.isNotEmpty()) {
                    address.thoroughfare = result.thoroughfare
                } else {
                    // The place name serves as the street when the geocoder gives a null or empty
                    // thoroughfare.
                    address.thoroughfare = place.name
                }
                // The house number is copied as is, so it may be null.
                address.subThoroughfare = result.subThoroughfare
            }
            address
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = flowable.subscribe(
            {
                if (!isUnbinded && view()!!.isActive) {
                    view()!!.hideProgress()
                    view()!!.onAddressFound(it)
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
     * Overwrites any previously stored checkout address. A null item clears it.
     */
    fun saveAdress(item: AddressEntity?) {
        checkOutMemoryRepository.addressEntity = item
    }
}
