/*
 * Starts the Portmone 3-D Secure step. `create` copies the ACS URL (`actionMpi`), MD, PaReq and
 * TermUrl from `Secure3ds` into Intent extras. `setupLayout` hands those extras to a
 * `Portmone3DSecureFragment` in R.id.container. The key constants are shared with the fragment,
 * and `ID` and `STATUS` also name both the query parameters read from the redirect URL and the
 * result extras.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import kotlin.jvm.JvmStatic
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.data.beans.Secure3ds
import ua.obbevik.databinding.ActivityWithFagmentBinding

class Portmone3DSecureActivity : BaseActivity<ActivityWithFagmentBinding>() {

    companion object Constants {

        @JvmStatic
        fun create(context: Context?, params: Secure3ds): Intent =
                Intent(context, Portmone3DSecureActivity::class.java)
                        .apply {
                            putExtra(MPI, params.actionMpi)
                            putExtra(MD, params.md)
                            putExtra(PAREQ, params.paReq)
                            putExtra(TERM_URL, params.termUrl)
                        }

        const val MPI = "MPI"

        const val MD = "MD"

        const val PAREQ = "PAREQ"

        const val TERM_URL = "TERM_URL"

        /**
         * Used both as the redirect query parameter name in `Payment3DSecureVerificationView` and
         * as the result extra key in the fragment.
         */
        const val ID = "id"

        const val STATUS = "status"

    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, Portmone3DSecureFragment().apply { arguments = intent?.extras })
                .commit()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

}
