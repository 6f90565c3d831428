/*
 * Robolectric tests of the payment step of checkout in the Ukrainian locale. Each test reaches
 * that step through OrderSteps.openPayment, whose default cart of two of dish 101 is shown as 578
 * грн. The tests change the promocode, bonuses, comment or payment type, send the order with
 * steps.send and then read the order back from the backend with steps.order, using id 1001. Prices
 * on screen are in грн with a decimal comma, while the backend's resultPrice is in hundredths, so
 * 520,2 грн is 52020.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment

import android.view.View
import android.widget.EditText
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.idleUntil
import ua.obbevik.dialogTexts
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.tap
import ua.obbevik.clickOn
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeActivity
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class PaymentFragmentTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * Built on the same rule, so the steps' sign-in, requests and order lookups go to the backend
     * this class checks.
     */
    private val steps = OrderSteps(backendRule)

    private fun CheckOutActivity.enterPromocode(code: String) {
        val promocode = findViewById<EditTextWithIconView>(R.id.promocode_selection)
        promocode.setText(code)
        promocode.findViewById<View>(R.id.accept_promocode_btn).performClick()
        // Advances the main looper's clock by 300 ms and runs the tasks due by then, so work
        // started by the accept tap has run before the caller checks the screen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    @Test
    fun cashOrderWithPromocodeAndCommentIsCreatedAndThanked() {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        checkout.enterPromocode("ROLL10")
        // ROLL10 takes 57,8 грн off 578 грн, leaving 520,2 грн.
        idleUntil { "520,2 грн" in checkout.visibleTexts() }
        checkout.findViewById<View>(R.id.add_comment_btn).tap()
        val comment = startedActivity(checkout, WriteCommentActivity::class.java).get()
        comment.findViewById<EditText>(R.id.comment).setText("Без імбиру")
        comment.findViewById<CustomButton>(R.id.continue_btn).callClick()
        // returnResult hands the comment screen's result back to checkout, which then shows the
        // comment.
        returnResult(comment, checkout)
        assertTrue("Без імбиру" in checkout.visibleTexts())

        steps.send(checkout)
        val order = steps.order(1001)
        assertEquals("Без імбиру", order["comment"].asString)
        // 52020 is the 520,2 грн shown on screen, in hundredths.
        assertEquals(52020, order["resultPrice"].asInt)
        assertEquals("cash", order["paymentInfo"].asJsonObject["paymentMethod"].asJsonObject["type"].asString)
        val main = steps.backToMain()
        // Once checkout has finished, the main screen resumed by backToMain shows the order number
        // and the thanks.
        idleUntil { "Номер вашого замовлення: 1001" in main.visibleTexts() }
        assertTrue("Дякуємо за замовлення!" in main.visibleTexts())
    }

    @Test
    fun wrongPromocodeIsRefusedWithTheBackendsWordAndThePriceStays() {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        checkout.enterPromocode("ROLL11")
        // Each pass advances the looper by 100 ms, so delayed tasks come due while the test waits
        // for the backend's message.
        idleUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); "Промокод ROLL11 не знайдено" in checkout.visibleTexts() }
        // The unchanged 578 грн still appears in two places, and the accept button stays shown.
        assertEquals(2, checkout.visibleTexts().count { it == "578 грн" })
        assertTrue(checkout.findViewById<EditTextWithIconView>(R.id.promocode_selection)
            .findViewById<View>(R.id.accept_promocode_btn).isShown)
    }

    /** The payment step of a user with 50 грн of bonuses, with paying by bonuses turned on. */
    private fun payingWithBonuses(): CheckOutActivity {
        // Signs in a first account, then a second one with the first account's referral code; the
        // step is then expected to offer 50 грн of bonuses.
        backendRule.signIn(steps.preferences, "+380671112233")
        backendRule.signIn(steps.preferences, referralCode = steps.preferences.myRefCode!!)
        val checkout = steps.openPayment()
        idleUntil { "Оплатити бонусами 50 грн" in checkout.visibleTexts() }
        checkout.findViewById<View>(R.id.pay_with_bonuses_btn).tap()
        return checkout
    }

    @Test
    fun bonusesAboveTheBalanceAreIgnoredAndTheRestPayPartOfTheOrder() {
        val checkout = payingWithBonuses()
        // With bonuses turned on, 578 − 50 leaves 528 грн.
        assertTrue("528 грн" in checkout.visibleTexts())
        val bonuses = checkout.findViewById<EditTextWithIconView>(R.id.bonus_selection)
        // 80 is above the 50 грн balance and is ignored; 20 is then taken, giving 578 − 20 = 558
        // грн.
        for (typed in listOf("80", "20")) {
            bonuses.setText(typed)
            bonuses.findViewById<View>(R.id.right_btn).performClick()
        }
        assertTrue("558 грн" in checkout.visibleTexts())

        steps.send(checkout)
        val order = steps.order(1001)
        // The backend records 20 bonuses and a resultPrice of 55800, which is 558 грн in
        // hundredths.
        assertEquals(20, order["paymentInfo"].asJsonObject["usesBonuses"].asInt)
        assertEquals(55800, order["resultPrice"].asInt)
    }

    @Test
    fun promocodeAfterPartOfTheBonusesTakesOffOnlyThatPart() {
        val checkout = payingWithBonuses()
        val bonuses = checkout.findViewById<EditTextWithIconView>(R.id.bonus_selection)
        bonuses.setText("20")
        bonuses.findViewById<View>(R.id.right_btn).performClick()
        assertTrue("558 грн" in checkout.visibleTexts())
        checkout.enterPromocode("ROLL10")
        // 500,2 = 578 − 57,8 − 20: the code's 57,8 грн is worked out from 578, not from the 558
        // left after the bonuses.
        idleUntil { "500,2 грн" in checkout.visibleTexts() }
    }

    @Test
    fun cardOnDeliveryPickedInThePaymentTypeScreenGoesWithTheOrder() {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        checkout.findViewById<View>(R.id.right_btn).tap()
        checkout.findViewById<View>(R.id.payment_selection).tap()
        val types = startedActivity(checkout, PaymentTypeActivity::class.java).get()
        // Cash to the courier is not among the choices for the pickup order that openPayment
        // builds.
        assertFalse("Готівкою кур'єру" in types.visibleTexts())
        types.clickOn("Карткою при отриманні")
        returnResult(types, checkout)
        assertTrue("Карткою при отриманні" in checkout.visibleTexts())

        steps.send(checkout)
        // The card-on-delivery choice reaches the backend as the paymentMethod type offline_card.
        assertEquals("offline_card", steps.order(1001)["paymentInfo"].asJsonObject["paymentMethod"].asJsonObject["type"].asString)
    }

    @Test
    fun orderTheBackendRefusesIsNotCreatedAndItsReasonIsShown() {
        backendRule.signIn(steps.preferences)
        val checkout = steps.openPayment()
        // The cart was emptied on another device meanwhile.
        backendRule.request("api/v1/client/cart/reset", "{}", steps.preferences.sessionData)
        checkout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { "Додайте страви до кошика" in dialogTexts() }
        // After the refusal, checkout stays open and the backend lists no orders.
        assertFalse(checkout.isFinishing)
        assertTrue(backendRule.request("api/v1/client/orders", token = steps.preferences.sessionData).contains("\"items\":[]"))
    }
}
