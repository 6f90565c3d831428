/*
 * Tests the shops tab and the pickup shop picker. openList switches either screen to list mode and
 * waits for a known shop. openShops opens the tab in MainActivity and then the list, and
 * openShopInfo opens one shop's card from that list. The tests cover the work-time labels and the
 * card, the navigation intent to the maps app, and choosing a pickup shop from
 * ShopSelectionActivity. They also check that location updates started from the map end when the
 * activity is destroyed.
 */
package ua.obbevik.view.main.shops

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ua.obbevik.awaitValue
import ua.obbevik.clickOn
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.dialogTexts
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.tools.FaveShopBeanWithBoolean
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class ShopsFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The shops in list mode (the map needs Play services, which the device lacks). */
    private fun Activity.openList(): Activity {
        idleUntil { "Оберіть магазин зі списку" in visibleTexts() }
        clickOn("Оберіть магазин зі списку")
        idleUntil { "Берестейський проспект, 40" in visibleTexts() }
        return this
    }

    /** The shops tab as it opens, on the map. */
    private fun shopsOnTheMap() = Robolectric.buildActivity(MainActivity::class.java).setup().apply {
        get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.shops
    }

    private fun openShops() = shopsOnTheMap().get().apply { openList() }

    /**
     * Must follow openList, because it clicks a shop row that only the list shows; the card counts
     * as open once the shop's name appears.
     */
    private fun MainActivity.openShopInfo(): MainActivity {
        clickOn("Берестейський проспект, 40")
        idleUntil { "Суші на Берестейському" in visibleTexts() }
        return this
    }

    @Test
    fun shopsOfEveryCityAreListedWithTheirWorkTimeAndOneOpensItsInfo() {
        val main = openShops()
        val list = main.visibleTexts()
        listOf("вулиця Хрещатик, 22", "Берестейський проспект, 40", "площа Ринок, 10").forEach {
            // In the visible texts each shop's address is followed directly by its status. The
            // text right after the address must therefore be closed, day off, or open until a
            // two-digit hour and minute.
            assertTrue(Regex("Зачинено|Вихідний|Відчинено до \\d\\d:\\d\\d").matches(list[list.indexOf(it) + 1]))
        }
        main.openShopInfo()
        assertTrue(main.visibleTexts().containsAll(listOf("Пн 10:00-21:00", "Нд Вихідний", "+38 044 222-33-44")))
        // Opening the card also stores that shop as the near shop and sets the city-changed flag.
        assertEquals(2 to "Суші на Берестейському", preferences.nearShopId to preferences.nearShopName)
        assertTrue(preferences.cityChanged)
    }

    @Test
    fun shopInfoNavigatesToTheShopInTheMapsApp() {
        val main = openShops().openShopInfo()
        main.findViewById<View>(R.id.navigate_btn).tap()
        val intent = awaitValue { shadowOf(main).nextStartedActivity }
        // The navigate button must send a VIEW intent with a navigation URI for the shop's
        // coordinates, restricted to the Google Maps package.
        assertEquals(listOf(Intent.ACTION_VIEW, "google.navigation:q=50.4546, 30.448", "com.google.android.apps.maps"),
            listOf(intent.action, intent.dataString, intent.`package`))
    }

    @Test
    fun shopChosenForPickupGoesBackToCheckoutAfterTheDiscountNotice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopSelectionActivity::class.java)
            .putExtra("shop selection", true)
        val selection = Robolectric.buildActivity(ShopSelectionActivity::class.java, intent).setup().get()
        selection.openList().clickOn("Берестейський проспект, 40")
        idleUntil { "У цьому магазині діє знижка" in dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<CustomButton>(R.id.close_btn).callClick()
        idleUntil { selection.isFinishing }
        val result = shadowOf(selection).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        // The chosen shop comes back as a serializable FaveShopBeanWithBoolean, and the discount
        // flag must also be saved in preferences.
        assertEquals(2, (result.getSerializableExtra("shop info") as FaveShopBeanWithBoolean).id)
        assertTrue(preferences.hasDiscount)
    }

    @Test
    fun locationUpdatesThatTheMapStartedEndWhenTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and both providers enabled, so the map screen is
        // able to register for updates at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { locations.setProviderEnabled(it, true) }
        val screen = shopsOnTheMap()
        idleUntil { "Оберіть магазин зі списку" in screen.get().visibleTexts() }
        // A snapshot of listeners is taken before the tap, so the difference afterwards holds only
        // those the tap registered, and there must be at least one.
        val before = locations.locationUpdateListeners.toSet()
        screen.get().findViewById<View>(R.id.navigate_btn).tap()
        val started = locations.locationUpdateListeners - before
        assertTrue(started.isNotEmpty())

        // Driving the controller through pause, stop and destroy must unregister every listener
        // the tap added.
        screen.pause().stop().destroy()
        assertTrue(locations.locationUpdateListeners.none { it in started })
    }
}
