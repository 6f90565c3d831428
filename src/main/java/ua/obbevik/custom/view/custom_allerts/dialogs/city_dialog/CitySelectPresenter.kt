/*
 * Keeps the city picker's state between the dialog and stored preferences: it loads cities from
 * the repository off the main thread, marks the stored current city, and reports choices through
 * one registered callback. selectCity only records a pending choice and notifies, while
 * confirmSelection writes that choice to preferences and notifies again only when the name
 * differs. The callback must be registered first, because earlier calls notify nobody.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.domain.repository.UserRepository

class CitySelectPresenter @Inject constructor(private val repository: UserRepository,
                                              private val obbevikPreferences: ObbevikPreferences)
{
    private var selectCityCallback: ((CityBean) -> Unit)? = null
    var lastSelectedCity: CityBean? = null
    var cityList: MutableList<CityBean> = mutableListOf()

    fun hasSelectedCity() = obbevikPreferences.hasCurrentCity()

    fun getInitCityName() = obbevikPreferences.currentCityName ?: ""

    fun onSelectCityCallback(callback: (CityBean) -> Unit) {
        selectCityCallback = callback
    }

    fun selectCity(city: CityBean?) {
        city?.apply {
            lastSelectedCity = city
            selectCityCallback?.invoke(this)
        }
    }

    fun confirmDefault() {
        // If the stored id matches no loaded city, selectCity gets null and does nothing, so
        // confirmation falls back to any earlier lastSelectedCity.
        val city = cityList.firstOrNull { it.id == obbevikPreferences.currentCityId }
        selectCity(city)
        confirmSelection()
    }

    // Returns null when no city has been selected yet
    fun confirmSelection(): Unit? = lastSelectedCity?.run {
        // Compared by name only, so a city sharing the stored name is not saved.
        if (name != obbevikPreferences.currentCityName) {
            obbevikPreferences.currentCityId = id
            obbevikPreferences.currentCityName = name

            selectCityCallback?.invoke(this)
        }
    }

    fun loadCitesList(scope: CoroutineScope, callback: (List<CityWrapper>) -> Unit, errorCallback: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                val list = repository.cities
                cityList = (list ?: emptyList()).toMutableList()
                val currentCityId = obbevikPreferences.currentCityId
                // Throws on an empty list, which ends in the error callback
                var selectedCity = cityList.first()
                val cities = cityList.map {
                    val isSelected = currentCityId == it.id
                    if (isSelected) selectedCity = it
                    CityWrapper(it, isSelected)
                }
                withContext(Dispatchers.Main) {
                    if (cityList.isNotEmpty()) {
                        selectCity(selectedCity)
                        callback.invoke(cities)
                    }
                    else errorCallback.invoke()
                }
            } catch (e: Exception) {
                // Any failure from the repository or mapping reaches the error callback on the
                // main thread.
                withContext(Dispatchers.Main) {
                    errorCallback.invoke()
                }
            }
        }

    }

}
