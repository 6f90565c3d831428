/*
 * Walks a signed-in client through choosing online card payment and then leaving the LiqPay page
 * without paying, using Robolectric and the test backend from BackendRule. OrderSteps is built on
 * the same rule and opens the payment step. The test then picks the second payment method,
 * continues, and waits for LiqPayActivity's WebView to get its client before pressing back. The
 * status the activity puts in its result goes back to checkout, which must show the unpaid notice
 * and stay open while the backend still holds the order as unpaid.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.idleUntil
import ua.obbevik.dialogTexts
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class LiqPayActivityTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * Built on the same rule, so its requests reach the backend this test signed in to.
     */
    private val steps = OrderSteps(backendRule)

    @Test
    fun liqPayCheckoutLeftUnpaidReportsTheBackendsStatus() {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        // Card payment online, picked in the list of methods.
        checkout.findViewById<RecyclerView>(R.id.rvPaymentType).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        checkout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        val liqpay = startedActivity(checkout, LiqPayActivity::class.java).get()
        val page = liqpay.findViewById<WebView>(R.id.webView)
        // Back is pressed only once the page's client has been set up.
        idleUntil { shadowOf(page).webViewClient != null }

        // LiqPay's page can't be had here: the user comes back from it.
        liqpay.onBackPressed()
        idleUntil { liqpay.isFinishing }
        // The result carries the status the backend reports for the order, here "created", and not
        // a paid one.
        assertEquals("created", shadowOf(liqpay).resultIntent.getStringExtra("payment_status"))
        returnResult(liqpay, checkout)
        idleUntil { "Замовлення не оплачено" in dialogTexts() }
        // The backend still holds order 1001 as unpaid.
        assertFalse(steps.order(1001)["isPaid"].asBoolean)
        assertFalse(checkout.isFinishing)
    }
}
