/*
 * Tests the city picker as the menu opens it rather than as registration does. `openFromMenu` sets
 * Kyiv (id 1) as the current city, then builds the activity with the registration extra set to
 * false. Choosing Lviv must finish the screen with `RESULT_OK`, a `CityBean` named Lviv in the
 * result, and id 2 stored in preferences. The service the screen started is then run by hand, and
 * the menu shows Lviv's shop and not Kyiv's. With the backend stopped, the screen shows a
 * no-connection dialog instead.
 */
package ua.obbevik.view.main.profile.city

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class CitySelectionActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The screen as the menu's city button opens it, for a client whose city is Kyiv. */
    private fun openFromMenu(): CitySelectionActivity {
        // The city is written before the activity is built, so the screen already sees Kyiv as
        // current when it is created.
        preferences.currentCityId = 1
        preferences.currentCityName = "Київ"
        val intent = Intent(RuntimeEnvironment.getApplication(), CitySelectionActivity::class.java)
        return Robolectric.buildActivity(CitySelectionActivity::class.java, intent.putExtra("is registration", false)).setup().get()
    }

    @Test
    fun chosenCityIsKeptAndTheMenuReloadsForIt() {
        val screen = openFromMenu()
        val rows = screen.findViewById<RecyclerView>(R.id.city_recycler)
        idleUntil { "Львів" in screen.visibleTexts() }
        // The row is found by its text rather than by position, so the order of cities from the
        // backend does not matter.
        rows.children.first { it.findViewById<TextView>(R.id.city).text == "Львів" }.performClick()
        screen.findViewById<CustomButton>(R.id.ok_btn).callClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Львів", (shadowOf(screen).resultIntent.getSerializableExtra("current CITY") as CityBean).name)
        assertEquals(2 to "Львів", preferences.currentCityId to preferences.currentCityName)

        // Robolectric does not run started services by itself, so the one the screen started is
        // run here before the menu opens.
        runIntentService(shadowOf(screen).nextStartedService)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.menu
        idleUntil { "площа Ринок, 10" in main.visibleTexts() }
        // Only the new city's shop may show; the Kyiv shop that was current before must be gone.
        assertFalse("вулиця Хрещатик, 22" in main.visibleTexts())
    }

    @Test
    fun citiesThatCannotBeLoadedShowTheNetworkError() {
        // The backend stops before the screen opens, so its first city load fails.
        backendRule.backend.stop()
        openFromMenu()
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Немає з'єднання" in visibleTexts(it) } == true }
    }
}
