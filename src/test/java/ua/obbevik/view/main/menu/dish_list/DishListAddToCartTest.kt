package ua.obbevik.view.main.menu.dish_list

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.appDatabase
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.rowWithText
import ua.obbevik.runIntentService
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class DishListAddToCartTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    private fun localCart() = appDatabase { db -> db.getCartDao().getAll().map { it.idDish to it.count } }

    /** The sushi page of the menu, with the catalogue the app downloads at start. */
    private fun openSushi(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runIntentService(shadowOf(main).nextStartedService)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.menu
        idleUntil { "Суші" in main.visibleTexts() }
        rowWithText(main.window.decorView, "Суші").performClick()
        idleUntil { "Нігірі з лососем" in main.visibleTexts() }
        return main
    }

    private fun plus(main: MainActivity, dish: String) =
        rowWithText(main.window.decorView, dish).findViewById<View>(R.id.plus_iv).performClick()

    @Test
    fun plusPutsTheDishInTheCartSendsItAndOffersTheBackendsSuggestions() {
        backendRule.signIn(preferences)
        val main = openSushi()
        plus(main, "Нігірі з лососем")
        idleUntil { localCart() == listOf(201 to 1) }
        // The suggestions the backend keeps for this dish, in the "also buy" sheet; a plus there adds one.
        idleUntil { main.visibleTexts().containsAll(listOf("Лимонад імбирний", "Моті полуничний")) }
        plus(main, "Лимонад імбирний")
        idleUntil { localCart().toSet() == setOf(201 to 1, 2902 to 1) }
        // The list sends the cart two seconds after the first change.
        idleUntil { backendRule.request(preferences, "api/v1/client/cart").contains("\"name\":\"Лимонад імбирний\"") }
    }

    @Test
    fun theSuggestionsSheetShowsTwiceAndThenWaitsADay() {
        backendRule.signIn(preferences)
        val main = openSushi()
        val sheet = main.findViewById<View>(R.id.suggestionsSheetView)
        repeat(2) {
            plus(main, "Нігірі з лососем")
            idleUntil { sheet.isShown }
            sheet.findViewById<View>(R.id.closeBtn).performClick()
            idleUntil { !sheet.isShown }
        }
        plus(main, "Нігірі з лососем")
        idleUntil { localCart() == listOf(201 to 3) }
        // The suggestions come back as before, but the sheet stays closed.
        val answered = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > answered }
        assertEquals(2, preferences.suggestionDialogShownCount)
        assertFalse(sheet.isShown)
    }

    @Test
    fun aGuestsPlusLeadsToSignIn() {
        val main = openSushi()
        plus(main, "Нігірі з лососем")
        startedActivity(main, PhoneEnterActivity::class.java)
        assertEquals(emptyList<Pair<Int, Int>>(), localCart())
    }
}
