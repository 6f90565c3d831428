/*
 * The map screen contract: the base view plus a LifecycleCoroutineScope accessor.
 */
package ua.obbevik.view.shop_map

import androidx.lifecycle.LifecycleCoroutineScope
import ua.obbevik.core.IBaseView

interface MainMapContract : IBaseView {
    fun getViewLifecycleOwner(): LifecycleCoroutineScope
}
