/*
 * Shows the calories, carbohydrates, fats and protein of a ProductProperties passed in the
 * arguments under "productProperties". Each number is formatted and inserted into a string
 * resource template.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.DecimalFormat

import ua.obbevik.R
import ua.obbevik.data.beans.ProductProperties
import ua.obbevik.databinding.ProductInfoDialogBinding

class ProductInfoDialogFragment : BottomSheetDialogFragment() {

    /**
     * Shows at most two fraction digits and drops trailing zeros: 3.456 becomes "3.46" and 4.0
     * becomes "4".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProductInfoDialogBinding.inflate(inflater, container, false)
        // Throws NullPointerException when the arguments are missing or lack this key, so callers
        // of newInstance have to attach them.
        val productProperties = arguments?.getParcelable<ProductProperties>("productProperties")!!
        binding.tvCalories.text = String.format(
            getString(R.string.value_calories),
            decimalFormat.format(productProperties.unagiCount)
        )
        // Carbohydrates, fats and protein share the value_gramms template.
        binding.tvCarbohydrates.text = String.format(
            getString(R.string.value_gramms),
            decimalFormat.format(productProperties.carbohydrates)
        )
        binding.tvFats.text = String.format(
            getString(R.string.value_gramms),
            decimalFormat.format(productProperties.fats)
        )
        binding.tvProtein.text = String.format(
            getString(R.string.value_gramms),
            decimalFormat.format(productProperties.protein)
        )
        return binding.root
    }

    companion object {
        /**
         * Returns an instance without arguments; onCreateView fails unless they are set before it
         * runs.
         */
        fun newInstance(): ProductInfoDialogFragment {
            return ProductInfoDialogFragment()
        }
    }
}
