/*
 * Drives the business-lunch flow from category 2 of the menu to the lunch-variant screen, with
 * `atLocalHour` setting the local hour for each test. Every test opens the menu against the
 * `BackendRule` backend and taps the first lunch, either on its cart button or on the row. It then
 * follows the activities those taps start. At 13:00 a signed-in client's chosen variant reaches
 * the cart. At 20:00 both the list and the detail page show a dialog and start nothing. A guest is
 * sent to phone entry and the cart stays empty.
 */
package ua.obbevik.view.main.menu.select_complex

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.idleUntil
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.menu.atLocalHour
import ua.obbevik.cartRows
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.menu.openCategory
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.view.main.menu.tapItem
import ua.obbevik.view.main.menu.shownPage
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class SelectComplexActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun theChosenModifierPutsThatVariantOfTheLunchInTheCart() = atLocalHour(13) {
        val main = openMenu(backendRule)
        tapItem(openCategory(main, 2), 0, R.id.cart_btn)
        val screen = startedActivity(main, SelectComplexActivity::class.java).get()
        val variants = screen.findViewById<RecyclerView>(R.id.complex_rv)!!
        // The list must show exactly these two soups in this order, so position 1 in the next tap
        // is the second soup.
        idleUntil { visibleTexts(variants) == listOf("Місо-суп", "Суп том-ям") }
        tapItem(variants, 1, R.id.select_complex_item)
        screen.findViewById<CustomButton>(R.id.next_cb)!!.callClick()
        // The whole cart is compared, so it must hold exactly one row equal to this triple, not
        // just contain it.
        idleUntil { cartRows() == listOf(Triple(301, 1, 2)) }
        assertTrue(screen.isFinishing)
        // `main` shows the added-to-cart message only after the finished screen's result is handed
        // back here.
        returnResult(screen, main)
        idleUntil { "Товар додано до кошика" in main.visibleTexts() }
    }

    @Test
    fun outsideLunchHoursTheListAndTheDetailShowTheLock() = atLocalHour(20) {
        val main = openMenu(backendRule)
        val lunches = openCategory(main, 2)
        tapItem(lunches, 0, R.id.cart_btn)
        // At hour 20 the cart button opens a dialog under the tag "dialog" instead of the variant
        // screen, and the next check shows that no activity was started.
        idleUntil { main.supportFragmentManager.findFragmentByTag("dialog") is CustomIconDialogFragment }
        assertNull(shadowOf(main).nextStartedActivity)

        tapItem(lunches, 0)
        val detail = startedActivity(main, DishDetailActivity::class.java).get()
        // The detail page is a pager, so the button and texts are read from the page it currently
        // shows.
        val page = shownPage(detail.findViewById(R.id.pager)!!)
        idleUntil { "Бізнес-ланч" in visibleTexts(page) }
        page.findViewById<CustomButton>(R.id.buy_cb)!!.callClick()
        idleUntil { detail.supportFragmentManager.findFragmentByTag("dialog") is CustomIconDialogFragment }
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun aGuestChoosingALunchIsSentToPhoneEntryAndTheCartStaysEmpty() = atLocalHour(13) {
        val main = openMenu(backendRule, signedIn = false)
        tapItem(openCategory(main, 2), 0)
        val detail = startedActivity(main, DishDetailActivity::class.java).get()
        val page = shownPage(detail.findViewById(R.id.pager)!!)
        idleUntil { "Бізнес-ланч" in visibleTexts(page) }
        page.findViewById<CustomButton>(R.id.buy_cb)!!.callClick()
        // For a guest, the buy button still opens the variant screen; the refusal comes only at
        // its next button.
        val screen = startedActivity(detail, SelectComplexActivity::class.java).get()
        idleUntil { "Суп том-ям" in screen.visibleTexts() }
        screen.findViewById<CustomButton>(R.id.next_cb)!!.callClick()
        startedActivity(screen, PhoneEnterActivity::class.java)
        // Read after phone entry has started, so nothing was written to the cart on the way.
        assertTrue(cartRows().isEmpty())
    }
}
