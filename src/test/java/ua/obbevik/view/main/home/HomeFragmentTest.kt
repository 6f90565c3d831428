/*
 * Exercises the home tab of MainActivity against the test backend: the bonus card for a signed-in
 * client, the promo carousel, the guest prompt and the strip of active orders. home() builds the
 * activity, runs the service it started so the menu is stored, and lets a second of main-looper
 * work pass. Each test then waits with idleUntil for the backend's answers to reach the views.
 * Orders for the strip are placed through OrderSteps and moved on by status requests before home
 * opens, so the strip sees them on its first load.
 */
package ua.obbevik.view.main.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.service.OrderStatusNotificationService
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps
import ua.obbevik.view.main.home.category.CategoryActivity
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Passed to signIn; the second sign-in in the bonus test reads myRefCode back from it.
     */
    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** MainActivity as the splash screen starts it, on its home tab, with the menu stored; clicks pass the double-tap guard. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the service MainActivity started right away, so the menu is in storage before any
        // test looks.
        runIntentService(shadowOf(main).nextStartedService)
        // Runs main-looper tasks due within the next second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main
    }

    @Test
    fun bonusCardShowsTheBalanceFromTheBackendAndTheUsersCode() {
        backendRule.signIn(preferences, "+380500000001")
        // Must follow the first sign-in, because it reads the referral code that one left in
        // preferences.
        backendRule.signIn(preferences, referralCode = preferences.myRefCode!!)
        val main = home()
        // The balance of 50 comes from the backend and arrives after setup, hence the wait.
        idleUntil { main.findViewById<TextView>(R.id.number).text == "50" }
        // One unread message is counted for the client.
        assertEquals("1", main.findViewById<ToggleButton>(R.id.toggle_messages_count).text)

        main.findViewById<View>(R.id.bottom_card_tomato).performClick()
        // A second of looper time lets the delayed UI work finish, so the number below reads at
        // full alpha.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val number = main.findViewById<TextView>(R.id.qr_code_number)
        assertEquals(1f, number.alpha)
        assertEquals("1000 02", number.text)
        assertNotNull(main.findViewById<ImageView>(R.id.qr_code).drawable)
    }

    @Test
    fun promosLoadTheirPicturesAndOpenTheCategoryTheDishOrThePageTheyPointTo() {
        val main = home()
        val promos = main.findViewById<RecyclerView>(R.id.saleRecycler)
        // Three promos come from the backend; waiting for three children means all of them are
        // laid out.
        idleUntil { promos.childCount == 3 }
        val pictures = (0..2).map { promos.getChildAt(it).findViewById<ImageView>(R.id.img) }
        // Each picture must have replaced the placeholder drawable before the clicks, which shows
        // the images loaded.
        idleUntil { pictures.all { shadowOf(it.drawable).createdFromResId != R.drawable.obbevik376_306 } }

        // The three promos point to a category, a dish and a news page, in that order.
        pictures[0].performClick()
        assertTrue("Класичні роли" in startedActivity(main, CategoryActivity::class.java).get().visibleTexts())
        pictures[1].performClick()
        assertTrue("Запечений з вугрем" in startedActivity(main, DishDetailActivity::class.java).get().visibleTexts())
        pictures[2].performClick()
        assertTrue("MINUS50" in startedActivity(main, NewsDetailActivity::class.java).get().visibleTexts())
    }

    @Test
    fun guestSeesTheRegisterPromptInsteadOfTheCard() {
        val main = home()
        // A guest sees just the register prompt and the tab title, with no bonus card.
        assertEquals(listOf(main.getString(R.string.do_registration), main.getString(R.string.home)), main.visibleTexts())
        main.findViewById<CustomButton>(R.id.register_btn).callClick()
        startedActivity(main, PhoneEnterActivity::class.java)
        // Home finishes when it hands over to phone entry.
        assertTrue(main.isFinishing)
    }

    /** A pickup order paid in cash, placed elsewhere, moved on by [moves] status requests from accepted (000000002); gives its id. */
    private fun order(moves: Int): String {
        val steps = OrderSteps(backendRule)
        // For example, moves = 2 makes two status requests, leaving the order two steps past
        // accepted.
        return steps.orderedElsewhere().also { id -> repeat(moves) { steps.order(id) } }.toString()
    }

    @Test
    fun stripShowsOrdersBeingCookedOrPackedAndOpensTheHistory() {
        backendRule.signIn(preferences)
        order(2) // 000000004: left out of the strip
        val cooking = order(1) // 000000003
        val main = home()
        val strip = main.findViewById<RecyclerView>(R.id.rvStatus)
        // Waits for the first row, then checks that no second row follows for the order two steps
        // further on.
        idleUntil { strip.childCount > 0 }
        assertEquals(1, strip.childCount)
        // The row text is the order_number string followed directly by the id.
        assertTrue(main.getString(R.string.order_number) + cooking in visibleTexts(strip))
        // The started service tracks the order shown in the strip, identified by its id.
        val tracking = awaitValue { shadowOf(main).nextStartedService }
        assertEquals(OrderStatusNotificationService::class.java.name, tracking.component!!.className)
        assertEquals(cooking, tracking.getStringExtra("order_id"))

        strip.getChildAt(0).performClick()
        // Two seconds of looper time let the tab switch and the history screen settle.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.profile, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertTrue(main.getString(R.string.requests_history) in main.visibleTexts())
    }
}
