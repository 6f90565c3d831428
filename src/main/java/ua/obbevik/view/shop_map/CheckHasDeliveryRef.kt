package ua.obbevik.view.shop_map

/**
 * A no-argument function object that calls MainMapActivity.checkHasDelivery.
 */
internal class CheckHasDeliveryRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.checkHasDelivery()
    }
}
