/*
 * Adds dishes from the Sushi page of the menu and checks three things: the cart stored on the
 * device, the cart sent to the backend, and the suggestions sheet filled from the backend's
 * answers. openSushi opens the menu, taps the Sushi row and waits for a dish; plus clicks the plus
 * button on that dish's row. The tests cover the sheet being shown twice and then held back, a
 * guest's plus leading to sign-in, and a cart emptied before its upload still sending later
 * changes.
 */
package ua.obbevik.view.main.menu.dish_list

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.cartRows
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.rowWithText
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class DishListAddToCartTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The sushi page of the menu, with the catalogue the app downloads at start. */
    private fun openSushi(signedIn: Boolean = true): MainActivity {
        val main = openMenu(backendRule, signedIn)
        rowWithText(main.window.decorView, "Суші").performClick()
        idleUntil { "Нігірі з лососем" in main.visibleTexts() }
        return main
    }

    /**
     * Finds the row by its visible title anywhere in the window, so it also reaches dishes in the
     * suggestions sheet.
     */
    private fun plus(main: MainActivity, dish: String) =
        rowWithText(main.window.decorView, dish).findViewById<View>(R.id.plus_iv).performClick()

    @Test
    fun plusPutsTheDishInTheCartSendsItAndOffersTheBackendsSuggestions() {
        val main = openSushi()
        plus(main, "Нігірі з лососем")
        idleUntil { cartRows() == listOf(Triple(201, 1, 0)) }
        // The suggestions the backend keeps for this dish, in the "also buy" sheet; a plus there adds one.
        idleUntil { main.visibleTexts().containsAll(listOf("Лимонад імбирний", "Моті полуничний")) }
        plus(main, "Лимонад імбирний")
        // Compared as sets, so the order of the rows does not matter.
        idleUntil { cartRows().toSet() == setOf(Triple(201, 1, 0), Triple(2902, 1, 0)) }
        // The list sends the cart two seconds after the first change.
        idleUntil { backendRule.request("api/v1/client/cart", token = preferences.sessionData).contains("\"name\":\"Лимонад імбирний\"") }
    }

    @Test
    fun theSuggestionsSheetShowsTwiceAndThenWaitsADay() {
        val main = openSushi()
        val sheet = main.findViewById<View>(R.id.suggestionsSheetView)
        repeat(2) {
            plus(main, "Нігірі з лососем")
            idleUntil { sheet.isShown }
            // The sheet is closed each time so that the next plus has to show it again.
            sheet.findViewById<View>(R.id.closeBtn).performClick()
            idleUntil { !sheet.isShown }
        }
        plus(main, "Нігірі з лососем")
        idleUntil { cartRows() == listOf(Triple(201, 3, 0)) }
        // The suggestions come back as before, but the sheet stays closed.
        val answered = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > answered }
        // The count stops at 2, and the sheet stays hidden for the third plus.
        assertEquals(2, preferences.suggestionDialogShownCount)
        assertFalse(sheet.isShown)
    }

    @Test
    fun aGuestsPlusLeadsToSignIn() {
        val main = openSushi(signedIn = false)
        plus(main, "Нігірі з лососем")
        startedActivity(main, PhoneEnterActivity::class.java)
        // A guest's plus leaves no row in the stored cart.
        assertEquals(emptyList<Triple<Int, Int, Int>>(), cartRows())
    }

    @Test
    fun aCartEmptiedBeforeTheUploadStillSendsLaterChanges() {
        val main = openSushi()
        plus(main, "Нігірі з лососем")
        idleUntil { cartRows() == listOf(Triple(201, 1, 0)) }
        rowWithText(main.window.decorView, "Нігірі з лососем").findViewById<View>(R.id.minus_iv).performClick()
        idleUntil { cartRows().isEmpty() }
        // Waiting 2.5 seconds goes past the two-second upload delay, so the emptied cart has been
        // sent before the next plus.
        val uploaded = System.currentTimeMillis() + 2500
        idleUntil { System.currentTimeMillis() > uploaded }
        plus(main, "Нігірі з лососем")
        // The later plus still reaches the backend's cart.
        idleUntil { backendRule.request("api/v1/client/cart", token = preferences.sessionData).contains("\"name\":\"Нігірі з лососем\"") }
    }
}
