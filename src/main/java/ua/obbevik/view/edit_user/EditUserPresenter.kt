/*
 * Loads the profile and the city list together on an IO thread, moves the profile to the city
 * chosen in preferences, and saves edited user data. Progress, results and errors go to the view
 * on the main thread. Each Rx subscription is added to subscriptionsToUnbind. Callbacks touch the
 * view only while the presenter is still bound and the view is active. The remaining members read
 * or write state shared through preferences, the checkout memory repository and the autocomplete
 * storage.
 */
package ua.obbevik.view.edit_user

import android.location.Address
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.data.repository.PlaceAutocompleteStorage
import ua.obbevik.domain.beans.AddressEntity
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.beans.Profile
import ua.obbevik.domain.beans.User
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.ErrorHandler

class EditUserPresenter @Inject constructor(
        private val userRepository: UserRepository,
        private val obbevikPreferences: ObbevikPreferences,
        private val checkOutMemoryRepository: CheckOutMemoryRepository,
        private val placeAutocompleteStorage: PlaceAutocompleteStorage
) : Presenter<EditUserContract.EditUserView>(), EditUserContract.EditUserPresenter {

    override fun setRegistrationFinished() {
        obbevikPreferences.isRegistrationFinished = true
    }


    override fun saveUserData(user: User) {
        view()!!.showProgress()
        // The result arrives later on the main thread, so both callbacks check isUnbinded and
        // isActive before touching the view; view()!! throws if view() returns null.
        subscriptionsToUnbind.add(
                Flowable.fromCallable { userRepository.saveUserData(user) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (!isUnbinded && view()!!.isActive) {
                                view()!!.hideProgress()
                                // Any code other than CODE_SUCCES only hides the progress, with no
                                // success callback and no error shown.
                                if (it == AppContants.CODE_SUCCES) {
                                    view()!!.savingIsGood()
                                }
                            }
                        }, {
                            if (!isUnbinded && view()!!.isActive) {
                                view()!!.hideProgress()
                                ErrorHandler.handleError(view(), it)
                            }
                        })
        )
    }

    override fun loadProfile() {
        view()!!.showProgress()
        subscriptionsToUnbind.add(
                Flowable.zip(
                        Flowable.fromCallable { userRepository.profile },
                        Flowable.fromCallable { userRepository.cities },
                        BiFunction {
                            fullUser: Profile, cities: List<CityBean> -> applyCity(fullUser, cities)
                        }
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ fullUser ->
                            if (!isUnbinded && view()!!.isActive) {
                                view()!!.hideProgress()
                                // Either success constant is accepted. Any other code hides the
                                // progress without passing the profile on.
                                if (fullUser.code == AppContants.CODE_SUCCES || fullUser.code == AppContants.CODE_SUCCES_201) {
                                    view()!!.passUserToView(fullUser)
                                }
                            }
                        }, {
                            if (!isUnbinded && view()!!.isActive) {
                                view()!!.hideProgress()
                                ErrorHandler.handleError(view(), it)
                            }
                        })
        )
    }

    // Switches the profile to the currently selected city and clears the address fields
    private fun applyCity(profile: Profile, cities: List<CityBean>): Profile {
        val id = obbevikPreferences.currentCityId
        // For example, a profile in city 3 with selected id 5 gets city 5 and an empty street,
        // house, floor, entrance and room. If no listed city has the selected id, the profile
        // comes back unchanged with its address intact.
        if (profile.city == null || profile.city.id != id) {
            return cities.firstOrNull { it.id == id }?.let {
                with(profile) {
                    street = null
                    floor = null
                    entrance = null
                    house = null
                    room = null
                    city = it
                }
                // The with block ends in an assignment and yields Unit, so the mutated profile has
                // to be returned explicitly.
                profile
            } ?: profile
        }
        return profile
    }

    override fun showCongratulation(): Boolean {
        return obbevikPreferences.showCongratulationOnRegister
    }

    val currentCityId: Int get() = obbevikPreferences.currentCityId
    /**
     * An unset name becomes an empty string here, while getPickedCityName returns the raw nullable
     * value.
     */
    val currentCityName: String get() = obbevikPreferences.currentCityName ?: ""

    /**
     * Replaces whatever address the checkout repository held with a new one. The city id comes
     * from the selected city in preferences, not from the city argument. parad, level and domofon
     * become entrance, floor and intercomCode.
     */
    fun saveOtherAddress(city: String?, street: String?, house: String?, room: String?, parad: String?, level: String?, domofon: String?) {
        checkOutMemoryRepository.addressEntity = AddressEntity().apply {
            this.city = CityBean().apply {
                id = currentCityId
                name = city
            }
            this.street = street
            this.house = house
            this.room = room
            this.entrance = parad
            this.floor = level
            this.intercomCode = domofon
        }
    }

    fun getSelectedAddress() = obbevikPreferences.getSelectedAddress()

    /**
     * These values are read from the autocomplete storage on every access; nothing is cached in
     * the presenter.
     */
    val latitude: Double
        get() = placeAutocompleteStorage.latitude
    val longitude: Double
        get() = placeAutocompleteStorage.longitude

    val adress: String
        get() = placeAutocompleteStorage.adress

    fun clearAuto() {
        placeAutocompleteStorage.clear()
    }

    /**
     * A null address writes null to both coordinates, clearing any earlier values.
     */
    fun proceedCoordinatesToinMemoryStore(address: Address?) {
        checkOutMemoryRepository.latitude = address?.latitude
        checkOutMemoryRepository.longitude = address?.longitude
    }

    fun getPickedCityName() = obbevikPreferences.currentCityName
}
