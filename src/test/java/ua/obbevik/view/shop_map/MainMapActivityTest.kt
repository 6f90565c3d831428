/*
 * Tests the first-run map where a user picks a city, a point and a delivery type before phone
 * entry. openFirstRunMap waits until the backend's cities and three shops are listed. The
 * geocoderFinds extension makes the device geocoder answer with an address in Київ for whatever
 * street and house the test gives. Camera-idle callbacks are called by hand because the map never
 * moves here. On continue, the city, nearest shop, coordinates and address must be saved in
 * ObbevikPreferences, and PhoneEnterActivity must be started.
 */
package ua.obbevik.view.shop_map

import android.location.Address
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.geocoderFinds
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.startedActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class MainMapActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The map screen as the splash opens it on first start, once the backend's cities and shops are in. */
    private fun openFirstRunMap(): MainMapActivity {
        val map = Robolectric.buildActivity(MainMapActivity::class.java).setup().get()
        val shops = map.findViewById<View>(R.id.bottom_sheet_shops).findViewById<RecyclerView>(R.id.rv_shops)
        idleUntil { "Львів" in map.visibleTexts() && shops.adapter?.itemCount == 3 }
        return map
    }

    /** What the device's geocoder answers for the points the screen looks up (its LocationTool's own Geocoder). */
    private fun MainMapActivity.geocoderFinds(street: String?, house: String?) {
        geocoderFinds(this, Address(Locale("uk")).apply {
            // Street and house may be null, which lets a test model a point for which the geocoder
            // knows no street.
            locality = "Київ"; thoroughfare = street; subThoroughfare = house; latitude = 50.45; longitude = 30.52
        })
    }

    private fun MainMapActivity.continueButton() = findViewById<CustomButton>(R.id.continue_btn)

    @Test
    fun cityAndPointInsideAZoneAreSavedWithTheNearestShop() {
        val map = openFirstRunMap()
        map.geocoderFinds("майдан Незалежності", "1")
        // The first row of the city list is clicked, and the test expects it to be the city with
        // id 1.
        map.findViewById<RecyclerView>(R.id.rv_cities_deliveries).getChildAt(0).performClick()
        // The camera flies to the city's centre and, when it stops, the map reports its target.
        map.onCameraIdleCallback(LatLng(50.4501, 30.5234))
        idleUntil { "Київ, майдан Незалежності 1" in map.visibleTexts() }
        map.continueButton().callClick()
        startedActivity(map, PhoneEnterActivity::class.java)
        // Continuing saves the city, the shop nearest to the camera target, the exact coordinates
        // passed to onCameraIdleCallback, and the geocoded street.
        assertEquals(1 to "Київ", preferences.currentCityId to preferences.currentCityName)
        assertEquals(1 to "Суші на Хрещатику", preferences.nearShopId to preferences.nearShopName)
        assertEquals(50.4501 to 30.5234, preferences.latitude to preferences.longitude)
        assertEquals("майдан Незалежності", preferences.getSelectedAddress()?.thoroughfare)
    }

    @Test
    fun pointOutsideEveryZoneIsRefusedForCourierButTakenForPickup() {
        val map = openFirstRunMap()
        // The delivery card is tapped first, so the point is judged for courier delivery.
        map.findViewById<View>(R.id.delivery_card).tap()
        // A point the geocoder knows no street for can't be chosen.
        map.onCameraIdleCallback(LatLng(50.52, 30.60))
        idleUntil { "Вкажіть адресу" in map.visibleTexts() }
        map.geocoderFinds("вулиця Драйзера", "8")
        // The same point is reported again, now with a street, so the delivery zone is the only
        // remaining reason to refuse it.
        map.onCameraIdleCallback(LatLng(50.52, 30.60))
        idleUntil { "Адреса поза зоною доставки" in map.visibleTexts() }
        map.continueButton().callClick()
        // Advances the main looper by a second, so any start the button could trigger would
        // already have happened before asserting that none did.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(map).nextStartedActivity)
        // Switching to self-pickup must clear the zone warning and let continue proceed.
        // typeDelivery is then expected true, and the shop with id 1 saved as nearest.
        map.findViewById<View>(R.id.order_selfdelivery).performClick()
        idleUntil { "Адреса поза зоною доставки" !in map.visibleTexts() }
        map.continueButton().callClick()
        startedActivity(map, PhoneEnterActivity::class.java)
        assertTrue(preferences.typeDelivery)
        assertEquals(1, preferences.nearShopId)
    }
}
