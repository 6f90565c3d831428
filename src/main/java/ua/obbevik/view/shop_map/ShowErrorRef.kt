/*
 * A no-argument function object that calls MainMapActivity.showError.
 */
package ua.obbevik.view.shop_map

internal class ShowErrorRef(private val activity: MainMapActivity) : () -> Unit {
    override fun invoke() {
        activity.showError()
    }
}
