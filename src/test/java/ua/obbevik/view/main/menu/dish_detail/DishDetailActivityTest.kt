/*
 * Opens a dish's detail pager from the first menu category and checks what it shows: title,
 * weight, ingredients, a related drink and a picture. The counter on the page changes the cart row
 * stored on the device, and paging moves to the next dish in list order. For a guest, both the
 * counter and the heart send the user to phone entry and leave the cart empty.
 */
package ua.obbevik.view.main.menu.dish_detail

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.cartRows
import ua.obbevik.view.main.menu.openCategory
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.view.main.menu.shownPage
import ua.obbevik.tap
import ua.obbevik.view.main.menu.tapItem
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class DishDetailActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Opens the first category and taps the dish at position, so the pager starts on that dish.
     */
    private fun openDish(signedIn: Boolean, position: Int): DishDetailActivity {
        val main = openMenu(backendRule, signedIn)
        // The tap opens the dish at position in the dish list the user sees.
        tapItem(openCategory(main, 0), position)
        return startedActivity(main, DishDetailActivity::class.java).get()
    }

    @Test
    fun detailShowsTheDishCountsItIntoTheCartAndSwipesToTheNext() {
        val detail = openDish(true, 1)
        val pager = detail.findViewById<ViewPager>(R.id.pager)!!
        val page = shownPage(pager)
        idleUntil { visibleTexts(page).containsAll(listOf("Каліфорнія", "240 г", "Краб", "Авокадо", "Огірок", "Лимонад імбирний")) }
        assertNotNull(page.findViewById<ImageView>(R.id.dish_iv).drawable)

        val counter = page.findViewById<View>(R.id.custom_counter)
        counter.findViewById<View>(R.id.plus_iv).tap()
        counter.findViewById<View>(R.id.plus_iv).tap()
        // Two pluses give a single row for dish 102 with quantity 2; the minus then takes it down
        // to 1.
        idleUntil { cartRows() == listOf(Triple(102, 2, 0)) }
        counter.findViewById<View>(R.id.minus_iv).tap()
        idleUntil { cartRows() == listOf(Triple(102, 1, 0)) }

        // A swipe to the left brings the next dish.
        pager.setCurrentItem(2, false)
        idleUntil { "Макі з огірком" in visibleTexts(shownPage(pager)) }
    }

    @Test
    fun anUnloggedUserIsSentToPhoneEntryByTheCounterAndTheHeart() {
        val detail = openDish(false, 0)
        val page = shownPage(detail.findViewById(R.id.pager)!!)
        idleUntil { "Філадельфія" in visibleTexts(page) }
        page.findViewById<View>(R.id.custom_counter).findViewById<View>(R.id.plus_iv).tap()
        startedActivity(detail, PhoneEnterActivity::class.java)
        page.findViewById<View>(R.id.img_favorite).tap()
        startedActivity(detail, PhoneEnterActivity::class.java)
        // Neither tap put anything in the cart.
        assertTrue(cartRows().isEmpty())
    }
}
