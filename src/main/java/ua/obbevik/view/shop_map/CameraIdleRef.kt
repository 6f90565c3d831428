package ua.obbevik.view.shop_map

/**
 * A no-argument function object that calls MainMapActivity.onCameraIdleCallback.
 */
internal class CameraIdleRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.onCameraIdleCallback()
    }
}
