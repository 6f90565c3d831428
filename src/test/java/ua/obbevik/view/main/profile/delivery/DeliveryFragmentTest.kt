/*
 * Checks the delivery page for two cities. `openDelivery` writes the city id into preferences
 * before `MainActivity` is built, opens the info tab and taps Доставка. It then waits for the
 * free-delivery line. City 1 has three served areas in two columns, one unserved area, a 500 грн
 * free-delivery sum and four payment ways. City 2 is served everywhere.
 */
package ua.obbevik.view.main.profile.delivery

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.clickOn
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class DeliveryFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The delivery conditions as the info tab opens them, in the city the user chose. */
    private fun openDelivery(cityId: Int): MainActivity {
        preferences.currentCityId = cityId
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.info
        idleUntil { "Доставка" in main.visibleTexts() }
        main.clickOn("Доставка")
        idleUntil { main.visibleTexts().any { it.startsWith("Безкоштовна доставка") } }
        return main
    }

    @Test
    fun areasOfTheCityInTwoColumnsWithTheUnservedOnesTheFreeDeliverySumAndPayments() {
        val main = openDelivery(1)
        assertEquals(listOf("Доставка по районах міста Київ",
            "Печерський район", "Шевченківський район", "Солом'янський район",
            "Не доставляємо в райони: Деснянський район", "Безкоштовна доставка від 500 грн",
            "Готівкою кур'єру", "Карткою онлайн", "Карткою кур'єру", "Google Pay"),
            main.visibleTexts().drop(1).dropLast(1))
        // Three areas split as two in the left column and one in the right, so an odd area goes to
        // the left.
        assertEquals(listOf("Печерський район", "Шевченківський район") to listOf("Солом'янський район"),
            visibleTexts(main.findViewById(R.id.left)) to visibleTexts(main.findViewById(R.id.right)))
    }

    @Test
    fun cityServedEverywhereHasNoUnservedAreas() {
        val texts = openDelivery(2).visibleTexts()
        // The indices count the text `drop(1)` cut above as 0 and the areas header as 1, so 2 and
        // 3 are this city's two areas.
        assertEquals(listOf("Галицький район", "Франківський район"), texts.subList(2, 4))
        assertFalse(texts.any { it.startsWith("Не доставляємо") })
    }
}
