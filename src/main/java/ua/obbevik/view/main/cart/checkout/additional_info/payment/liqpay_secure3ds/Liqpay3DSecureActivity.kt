/*
 * Hosts the Liqpay 3-D Secure step. `create` packs the order id, the redirect URL and the
 * return-to marker into Intent extras. `setupLayout` passes those same extras unchanged to a
 * `Liqpay3DSecureFragment`, which reads them with the key constants declared here. The fragment
 * sets this activity's result and finishes it; the activity itself binds no presenter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay_secure3ds

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import kotlin.jvm.JvmStatic
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.data.beans.Liqpay3ds
import ua.obbevik.databinding.ActivityWithFagmentBinding

class Liqpay3DSecureActivity : BaseActivity<ActivityWithFagmentBinding>() {

    companion object Constants {

        @JvmStatic
        fun create(context: Context?, params: Liqpay3ds, orderId: String): Intent =
            Intent(context, Liqpay3DSecureActivity::class.java)
                .apply {
                    // Key value "id" is also what the fragment uses when it puts the order id into
                    // the result Intent.
                    putExtra(ORDER_ID, orderId)
                    putExtra(REDIRECT_URL, params.redirectUrl)
                    putExtra(RETURN_TO, params.returnTo)
                }

        const val ORDER_ID = "id"

        const val RETURN_TO = "RETURN_TO"

        const val REDIRECT_URL = "REDIRECT_URL"

    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.container,
                        Liqpay3DSecureFragment()
                                .apply { arguments = intent?.extras }
                ).commit()
    }

    override fun providePresenter() {
    }

    override fun unbindPresenter() {
    }

}
