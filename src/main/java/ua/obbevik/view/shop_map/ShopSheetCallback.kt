/*
 * Ties the shop bottom sheet's gradient overlay to the sheet's state. The gradient is hidden only
 * when the sheet is fully expanded. In every other state, including collapsed, dragging, settling
 * and hidden, it is shown.
 */
package ua.obbevik.view.shop_map

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ua.obbevik.databinding.ActivityMainMapBinding

internal class ShopSheetCallback(private val binding: ActivityMainMapBinding) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        binding.bottomSheetShops.gradient.visibility =
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    View.GONE
                }

                else -> {
                    View.VISIBLE
                }
            }
    }
}
