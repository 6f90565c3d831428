/*
 * Checks that AddressOnMapActivity turns the place under the map's centre into an address. Each
 * stop sets what the geocoder returns and then fires the camera-idle callback. A street address is
 * shown and handed back on continue. A place with only a feature name hides the address, and
 * continue then leaves the screen open.
 */
package ua.obbevik.view.main.cart.checkout.address_on_map

import android.app.Activity
import android.content.Intent
import android.location.Address
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.geocoderFinds
import ua.obbevik.idleUntil
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class AddressOnMapActivityTest {

    @Test
    fun streetUnderTheMapCentreGoesBackToTheCallerAndAPlaceWithoutOneIsRefused() {
        val screen = Robolectric.buildActivity(AddressOnMapActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddressOnMapActivity::class.java)).setup().get()
        val continueBtn = screen.findViewById<CustomButton>(R.id.continue_btn)

        val street = Address(Locale("uk")).apply { locality = "Київ"; thoroughfare = "вулиця Хрещатик"; subThoroughfare = "22" }
        // Has a feature name but no thoroughfare or house number.
        val noStreet = Address(Locale("uk")).apply { featureName = "Труханів острів" }
        // The device's geocoder knows one place at a time.
        fun mapStopsAt(place: Address, shown: Boolean) {
            geocoderFinds(screen, place)
            // The coordinates only trigger the lookup; the address itself comes from what
            // geocoderFinds set.
            screen.onCameraIdleCallback(LatLng(50.45, 30.52))
            // Waits in both directions: until the formatted street appears when shown is true, or
            // until it is gone when false.
            idleUntil { ("Київ, вулиця Хрещатик 22" in screen.visibleTexts()) == shown }
        }

        mapStopsAt(street, true)
        mapStopsAt(noStreet, false)
        continueBtn.callClick()
        // Refused: the screen does not finish while the last lookup found no street.
        assertFalse(screen.isFinishing)

        mapStopsAt(street, true)
        continueBtn.callClick()
        // After a street is found again, continue finishes with RESULT_OK and the Address as the
        // "address" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("вулиця Хрещатик", shadowOf(screen).resultIntent.getParcelableExtra<Address>("address")!!.thoroughfare)
    }
}
