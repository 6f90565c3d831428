/*
 * A no-argument function object that calls MainMapActivity.showNoShopsInCity.
 */
package ua.obbevik.view.shop_map

internal class ShowNoShopsRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.showNoShopsInCity()
    }
}
