package ua.obbevik.view.shop_map

/**
 * Passes a city string on to MainMapActivity.onCityClick as a function object.
 */
internal class CityClickRef(private val activity: MainMapActivity) : (String) -> Unit {
    override fun invoke(p0: String) {
        activity.onCityClick(p0)
    }
}
