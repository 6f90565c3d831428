/*
 * Tests the details of one unpaid order placed with payment method 2 and count 2.
 * `unpaidOrderDetails` signs in, places the order, opens it from history and waits for the
 * awaiting-payment status. `recheckout` taps another payment and picks a row by its position in
 * `RecheckoutActivity`. Row 0 ends in the thank-you text, and the backend's order then has payment
 * type cash. Leaving the pay page unpaid shows a not-paid dialog. A re-checkout the backend
 * refuses shows its reason and leaves the result `RESULT_CANCELED`.
 */
package ua.obbevik.view.main.profile.history.history_details

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.idleUntil
import ua.obbevik.dialogTexts
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayActivity
import ua.obbevik.tap
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class HistoryDetailsFragmentTest {

    @get:Rule
    val backendRule = BackendRule()
    private val steps = OrderSteps(backendRule)

    /** The details of the only order in the history: an online card order left unpaid. */
    private fun unpaidOrderDetails(): MainActivity {
        backendRule.signIn(steps.preferences)
        steps.orderedElsewhere(paymentMethod = 2, count = 2)
        val main = steps.openHistory()
        val list = main.findViewById<RecyclerView>(R.id.history_recycler)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { "Очікує оплати" in main.visibleTexts() }
        return main
    }

    /** "Another payment", and [method] picked there. */
    private fun recheckout(main: MainActivity, method: Int): RecheckoutActivity {
        main.findViewById<View>(R.id.otherPayment).tap()
        val recheckout = startedActivity(main, RecheckoutActivity::class.java).get()
        // The row is chosen by adapter position, so `method` counts from 0 in the list's order
        // rather than being a backend id.
        recheckout.findViewById<RecyclerView>(R.id.rvPaymentType).findViewHolderForAdapterPosition(method)!!.itemView.performClick()
        return recheckout
    }

    @Test
    fun unpaidOrderIsShownAndReCheckedOutInCash() {
        val main = unpaidOrderDetails()
        // Order number 1001, and two Philadelphias come to 578 грн.
        assertTrue(main.visibleTexts().containsAll(listOf("1001", "Філадельфія", "578 грн", "Карткою онлайн")))

        val recheckout = recheckout(main, 0)
        recheckout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { recheckout.isFinishing }
        returnResult(recheckout, main)
        idleUntil { "Дякуємо за замовлення!" in main.visibleTexts() }
        // The order is read back from the backend, so the cash type shows the re-checkout was
        // stored there.
        val order = steps.order(1001)
        assertEquals("cash", order["paymentInfo"].asJsonObject["paymentMethod"].asJsonObject["type"].asString)
    }

    @Test
    fun payLeftUnpaidOnLiqPaysPageShowsTheNotPaidDialog() {
        val main = unpaidOrderDetails()
        // The button is set up when the payment methods arrive, with the logos above it.
        idleUntil { main.findViewById<View>(R.id.logos).isShown }
        main.findViewById<CustomButton>(R.id.pay_btn).callClick()
        val liqpay = startedActivity(main, LiqPayActivity::class.java).get()
        // Going back from the pay page without paying finishes it; its result goes to `main`,
        // which then shows the not-paid dialog.
        liqpay.onBackPressed()
        idleUntil { liqpay.isFinishing }
        returnResult(liqpay, main)
        idleUntil { "Замовлення не оплачено" in dialogTexts() }
    }

    @Test
    fun reCheckoutTheBackendRefusesShowsItsReasonAndStays() {
        val main = unpaidOrderDetails()
        val recheckout = recheckout(main, 2)
        // Meanwhile the order was switched to cash on another device.
        backendRule.request("api/v1/client/orders/1001/recheckout", """{"paymentMethod":1}""", steps.preferences.sessionData)
        recheckout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { "Його вже оплачено або обрано оплату при отриманні" in dialogTexts() }
        // The screen stays open with a cancelled result, so details never hear of success.
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(recheckout).resultCode)
    }
}
