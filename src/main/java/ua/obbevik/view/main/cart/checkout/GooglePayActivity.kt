/*
 * Opens the Google Pay sheet as soon as the screen is laid out and sends the result back to the
 * screen that started it. The caller builds the launch intent with getIntent(), passing the price
 * in minor units (divided by 100 before display) and a merchant id. setupLayout creates the
 * payments client, and requestGooglePayment must run after that because it uses the client. The
 * payment data arrives in onActivityResult and is returned as a JSON string under PAYMENT_RESULT.
 */
package ua.obbevik.view.main.cart.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import java.math.RoundingMode
import java.text.DecimalFormat
import ua.obbevik.core.BaseActivity
import ua.obbevik.databinding.ActivityGooglePayBinding
import ua.obbevik.extention.logUnlimited
import ua.obbevik.tools.google_pay.PaymentsUtil

class GooglePayActivity : BaseActivity<ActivityGooglePayBinding>() {
    lateinit var mPaymentsClient: PaymentsClient
    companion object {
        private const val PRICE_FOR_PAY = "price_for_pay"
        private const val MERCHANT_ID = "merchant_id"
        const val PAYMENT_RESULT = "payment_result"
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /**
         * Builds the launch intent; price is in minor units, for example 12345 is later shown as
         * 123.45.
         */
        fun getIntent(context: Context, price: Int, merchantId: String?): Intent {
            val intent = Intent(context, GooglePayActivity::class.java)
            intent.putExtra(PRICE_FOR_PAY, price)
            intent.putExtra(MERCHANT_ID, merchantId)
            return intent
        }
    }

    override fun ActivityGooglePayBinding.setupLayout() {
        mPaymentsClient = PaymentsUtil.createPaymentsClient(this@GooglePayActivity)
        requestGooglePayment()
    }

    fun requestGooglePayment() {

        // A missing extra falls back to 0, which formats as "0".
        val price_S = intent.getIntExtra(PRICE_FOR_PAY, 0)
        val merchantId = intent.getStringExtra(MERCHANT_ID)
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.CEILING
        // The "#.##" pattern drops trailing zeros, so 1999 gives "19.99", 150 gives "1.5" and 100
        // gives "1".
        val price = df.format(price_S / 100.0)
        // In locales that use a comma as the decimal separator, DecimalFormat writes "19,99", so
        // the comma is swapped for a dot.
        val priceLine = price.replace(",", ".")

        // If no request can be built, nothing is launched and the activity stays open with no
        // result set.
        val request = PaymentsUtil.getPaymentDataRequest(priceLine, merchantId) ?: return

        val task = mPaymentsClient
            .loadPaymentData(PaymentDataRequest.fromJson(request.toString()))

        // Shows the Google Pay UI and delivers its outcome to onActivityResult under
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(ActivityGooglePayBinding.inflate(inflater))
    }

    override fun providePresenter() {

    }

    override fun unbindPresenter() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                logUnlimited("===CheckOutActivity->onActivityResult->in LOAD_PAYMENT_DATA_REQUEST_CODE")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // paymentInformation can be null if no PaymentData can be read from the
                        // intent; that null is still returned with RESULT_OK.
                        val paymentData = PaymentData.getFromIntent(data!!)
                        val paymentInformation = paymentData?.toJson()
                        val returnIntent = Intent()
                        returnIntent.putExtras(bundleOf(PAYMENT_RESULT to paymentInformation))
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                    // Finishing without setResult leaves the default RESULT_CANCELED, so cancel
                    // and error look the same to the caller.
                    Activity.RESULT_CANCELED -> {
                        finish()
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        finish()
                    }
                }
            }
        }
    }

}
