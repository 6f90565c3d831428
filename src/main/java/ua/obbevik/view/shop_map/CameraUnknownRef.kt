package ua.obbevik.view.shop_map

/**
 * A no-argument function object that calls MainMapActivity.unknownAddress.
 */
internal class CameraUnknownRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.unknownAddress()
    }
}
