package ua.obbevik.view.shop_map

/**
 * A no-argument function object that calls MainMapActivity.unknownAddress.
 */
internal class LocationUnknownRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.unknownAddress()
    }
}
