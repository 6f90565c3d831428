/*
 * Reads the four 3-D Secure extras, attaches a listener to the verification WebView, then starts
 * the form post. `onPayed` finishes the activity with RESULT_OK carrying status and id.
 * `paymentError` finishes it with RESULT_CANCELED and no data. Page-start events are ignored.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.Fragment3dsBinding

class Portmone3DSecureFragment : BaseFragment<Fragment3dsBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = Fragment3dsBinding.inflate(inflater)
    }

    override fun Fragment3dsBinding.setupLayout() {
        // The MPI extra holds the ACS URL and is passed as the first argument of `start3DAuth`.
        val mpi = arguments?.getString(Portmone3DSecureActivity.MPI) ?: ""
        val md = arguments?.getString(Portmone3DSecureActivity.MD) ?: ""
        val paReq = arguments?.getString(Portmone3DSecureActivity.PAREQ) ?: ""
        val termUrl = arguments?.getString(Portmone3DSecureActivity.TERM_URL) ?: ""

        secure3dView.setAuthListener(object : Payment3DSecureListener {
            override fun paymentAuthStarted() {
            }

            override fun onPayed(status: String, id: String) {
                activity?.run {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(Portmone3DSecureActivity.STATUS, status)
                        putExtra(Portmone3DSecureActivity.ID, id)
                    }
                    )
                    finish()
                }
            }

            override fun paymentError() {
                onPaymentFailure()
            }

        })

        // Runs after the listener is attached, so an exception from the form post already reaches
        // `paymentError`.
        secure3dView.start3DAuth(mpi, md, paReq, termUrl)
    }

    override fun getScreenTagForStatistic() = "Portmone 3D Secure"

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun onPaymentFailure() {
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }
}
