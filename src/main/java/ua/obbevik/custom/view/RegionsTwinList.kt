package ua.obbevik.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.obbevik.databinding.RegionItemBinding
import ua.obbevik.databinding.RegionTwinsListBinding

/**
 * The delivery areas in two columns: the first half of the list (the extra one of an odd count
 * too) down the left column, the rest down the right.
 */
class RegionsTwinList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = RegionTwinsListBinding.inflate(LayoutInflater.from(context), this, true)

    fun populateView(regions: ArrayList<String>) {
        binding.left.removeAllViews()
        binding.right.removeAllViews()
        val leftCount = (regions.size + 1) / 2
        regions.forEachIndexed { index, region ->
            val column = if (index < leftCount) binding.left else binding.right
            RegionItemBinding.inflate(LayoutInflater.from(context), column, true).name.text = region
        }
    }
}
