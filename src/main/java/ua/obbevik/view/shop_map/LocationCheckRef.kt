package ua.obbevik.view.shop_map

import android.location.Address

/**
 * Passes an Address on to MainMapActivity.checkHasShops as a function object.
 */
internal class LocationCheckRef(private val activity: MainMapActivity) : (Address) -> Unit {
    override fun invoke(p0: Address) {
        activity.checkHasShops(p0)
    }
}
