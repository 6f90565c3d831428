/*
 * Robolectric tests of paying with Google Pay on the payment step, run in the Ukrainian locale.
 * cardPayment signs in, takes OrderSteps to the payment step, picks the payment type in row 1 and
 * taps the Google Pay button. googlePay then waits for GooglePayActivity to finish and hands its
 * result back to checkout. Whether the payment goes through is set with the static
 * PaymentsClient.paidInTests. Google Play services count as present only in tests that list the
 * PlayServicesPresent shadow.
 */
package ua.obbevik.view.main.cart.checkout

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wallet.PaymentsClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.idleUntil
import ua.obbevik.dialogTexts
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay_secure3ds.Liqpay3DSecureActivity
import ua.obbevik.tap
import ua.obbevik.visibleTexts

/** A device with Google Play services, which Google Pay needs. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class GooglePayActivityTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * Built on the same rule, so its sign-in and requests reach the same test backend that this
     * class checks.
     */
    private val steps = OrderSteps(backendRule)

    @After
    fun unpaid() {
        // paidInTests is static, so it is reset after every test; otherwise the paid test would
        // leave later tests paying.
        PaymentsClient.paidInTests = false
    }

    /** The payment step with card payment picked, where the Google Pay button shows. */
    private fun cardPayment(): CheckOutActivity {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        // Row 1 of the payment type list is the card option that the Google Pay button belongs to.
        checkout.findViewById<RecyclerView>(R.id.rvPaymentType).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        checkout.findViewById<View>(R.id.google_pay_btn).tap()
        return checkout
    }

    /** Google Pay's answer, handed back to the payment step. */
    private fun googlePay(checkout: CheckOutActivity) {
        val pay = startedActivity(checkout, GooglePayActivity::class.java).get()
        // The activity's intent must carry the merchant id sandbox_merchant.
        assertEquals("sandbox_merchant", pay.intent.getStringExtra("merchant_id"))
        // GooglePayActivity finishes by itself, and only then is its result returned to checkout.
        idleUntil { pay.isFinishing }
        returnResult(pay, checkout)
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun googlePayLeftUnpaidIsTakenAsACancelledPayment() {
        val checkout = cardPayment()
        googlePay(checkout)
        idleUntil { "Оплатити карткою" in checkout.visibleTexts() }
        assertFalse(checkout.isFinishing)
        // An empty items list among the backend's orders means no order was created.
        assertTrue(backendRule.request("api/v1/client/orders", token = steps.preferences.sessionData).contains("\"items\":[]"))
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun paidGooglePayPassesTheCards3DSecureCheckAndTheOrderIsPaid() {
        PaymentsClient.paidInTests = true
        val checkout = cardPayment()
        googlePay(checkout)
        val check = startedActivity(checkout, Liqpay3DSecureActivity::class.java).get()
        val page = check.findViewById<WebView>(R.id.webview)
        // The 3-D Secure page loaded is the backend's URL for order 1001.
        assertEquals(backendRule.backend.url() + "liqpay/3ds/1001", shadowOf(page).lastLoadedUrl)
        // The bank's page sends the browser back to the shop's address once the check passes.
        val returnTo = Uri.parse(check.intent.getStringExtra("RETURN_TO"))
        // The WebViewClient gets the jump to RETURN_TO as a main-frame GET redirect without a
        // gesture, the way the bank's page would send it; the anonymous object implements every
        // WebResourceRequest method.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = returnTo
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        returnResult(check, checkout)
        idleUntil { checkout.isFinishing }
        // isPaid is read from the backend's copy of the order.
        assertTrue(steps.order(1001)["isPaid"].asBoolean)
    }

    @Test
    fun withoutPlayServicesGooglePayShowsTheirNotice() {
        val checkout = cardPayment()
        // Without the PlayServicesPresent shadow, a dialog with the notice appears and no activity
        // is started.
        idleUntil { dialogTexts().any { "без сервісів Google Play" in it } }
        assertNull(shadowOf(checkout).nextStartedActivity)
    }
}
