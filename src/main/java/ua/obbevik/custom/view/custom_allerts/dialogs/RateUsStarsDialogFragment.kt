/*
 * Shows a bottom sheet for star ratings of an order, or of a courier delivery when the "delivery"
 * argument is "courier". The arguments choose which rating block is visible and supply the order
 * id and a need_rate flag. On rate, the chosen stars, the order id and the flag go into a Bundle
 * that is handed to iDataFromDialogListener, and the sheet closes. The caller must set the
 * listener and pass arguments before the rate button is tapped.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.R
import ua.obbevik.databinding.RateUsStarsBinding

class RateUsStarsDialogFragment: BottomSheetDialogFragment() {

    lateinit var iDataFromDialogListener: IDataFromDialogListener

    /**
     * Assigned only when arguments are present, so the rate click needs arguments to have been
     * supplied.
     */
    private lateinit var orderId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = RateUsStarsBinding.inflate(inflater, container, false)

        binding.rateBtn.text = getString(R.string.rate)

        binding.rateBtn.onItemClick {

            val bundle = Bundle()
            bundle.putString("type const", "rate stars type")
            bundle.putString("order", orderId)
            // This is the value sent without arguments; when arguments exist it is replaced below.
            bundle.putInt("rating", binding.rating1.getRate())
            if (arguments != null){
                // The courier case reads rating2, the block shown for deliveries, into both keys:
                // with rating2 at 3, delivery and rating are both 3.
                if ("courier" == arguments?.getString("delivery")){
                    bundle.putInt("delivery", binding.rating2.getRate())
                    bundle.putInt("rating", binding.rating2.getRate())
                } else {
                    bundle.putInt("delivery", binding.rating1.getRate())
                    bundle.putInt("rating", binding.rating1.getRate())
                }
                // The "false" default makes a missing key send false; parseBoolean is true only
                // for "true", ignoring case.
                arguments?.getString("need_rate", "false")?.let {
                    bundle.putBoolean("need_rate", java.lang.Boolean.parseBoolean(it))
                }
            }
            iDataFromDialogListener.passData(bundle)
            dismiss()
        }

        // Shows exactly one of the two rating blocks, matching the rating read on click.
        if (arguments != null){
            if ("courier" == arguments?.getString("delivery")){
                binding.orderContent.visibility = View.GONE
                binding.deliveryContent.visibility = View.VISIBLE
            } else {
                binding.orderContent.visibility = View.VISIBLE
                binding.deliveryContent.visibility = View.GONE
            }
            orderId = arguments?.getString("order","").toString()
        }

        // Both ratings start at 5, so tapping rate without touching the stars sends 5.
        binding.rating1.setRate(5)
        binding.rating2.setRate(5)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
