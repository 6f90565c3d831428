/*
 * Loads the city list and saves the chosen city, doing repository and preference work on the IO
 * scheduler and delivering results on the main thread. Each method shows progress first. On
 * completion it hides progress and calls the view only if the view is still bound and active;
 * otherwise the result is dropped. Each subscription goes into subscriptionsToUnbind so that
 * unbinding can dispose of it. getCurrentCity builds its bean from the stored id and name, not
 * from the list.
 */
package ua.obbevik.view.main.profile.city

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.CheckOutMemoryRepository
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.tools.ErrorHandler

class CitySelectionPresenter @Inject constructor(
    private val preferences: ObbevikPreferences,
    private val repository: UserRepository,
    private val cartRepository: CartRepository,
    private val checkOutMemoryRepository: CheckOutMemoryRepository?
                                                 ): Presenter<CitySelectionConract.CitySelectionView>(), CitySelectionConract.CitySelectionPresenter {

    fun getCityList() {
        // Needs a bound view; view()!! throws if bindView has not been called.
        view()!!.showProgress()
        val subscription = Flowable.fromCallable {
            val cities = repository.getCities()
            // Fill in the stored city name from the list when it is missing
            if (preferences.currentCityName.isNullOrEmpty()) {
                // cities!! throws on a null list, and the exception reaches the error callback
                // below.
                for (city in cities!!) {
                    // For example, a stored id of 3 with an empty name takes the name of the city
                    // with id 3; if no city matches, the name stays empty.
                    if (city.id == preferences.currentCityId) {
                        preferences.currentCityName = city.name
                        break
                    }
                }
            }
            cities
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cities ->
                               if (!isUnbinded()) {
                                   if (view()!!.isActive()) {
                                       view()!!.hideProgress()
                                       view()!!.passCitiesToView(cities)
                                   }
                               }
                           }, { throwable ->
                               if (!isUnbinded()) {
                                   if (view()!!.isActive()) {
                                       view()!!.hideProgress()
                                       ErrorHandler.handleError(view(), throwable)
                                   }
                               }
                           })
        subscriptionsToUnbind.add(subscription)
    }

    /**
     * The name can be empty if getCityList has not filled it in yet.
     */
    fun getCurrentCity(): CityBean {
        val cityBean = CityBean()
        cityBean.name = preferences.currentCityName
        cityBean.id = preferences.currentCityId
        return cityBean
    }

    fun setCurrentCity(city: CityBean) {
        view()!!.showProgress()
        val subscription = Flowable.fromCallable {
            // Switching to a different id clears the checkout memory, while saving the same id
            // keeps it; the cart is cleared in both cases.
            if (city.id != preferences.currentCityId) {
                checkOutMemoryRepository?.clearRepo()
            }
            cartRepository.clearAllDishes()
            preferences.currentCityId = city.id
            preferences.currentCityName = city.name
            // The value only marks completion; the success callback ignores it.
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               if (!isUnbinded()) {
                                   if (view()!!.isActive()) {
                                       view()!!.hideProgress()
                                       // routeBack finishes the activity and passes the selected
                                       // city as its result.
                                       view()!!.routeBack()
                                   }
                               }
                           }, { throwable ->
                               if (!isUnbinded()) {
                                   if (view()!!.isActive()) {
                                       view()!!.hideProgress()
                                       ErrorHandler.handleError(view(), throwable)
                                   }
                               }
                           })
        subscriptionsToUnbind.add(subscription)
    }

}
