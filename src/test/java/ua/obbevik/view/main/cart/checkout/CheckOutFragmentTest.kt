package ua.obbevik.view.main.cart.checkout

import android.content.Intent
import android.location.Address
import android.view.View
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import ua.obbevik.view.shop_map.MainMapActivity
import androidx.navigation.Navigation
import java.time.Duration
import android.app.TimePickerDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.custom.view.EditTextWithIconView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.awaitValue
import ua.obbevik.geocoderFinds
import ua.obbevik.idleUntil
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.viewWithText
import org.robolectric.shadows.ShadowDialog
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionActivity
import ua.obbevik.runIntentService
import ua.obbevik.service.DownloadDataService
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class CheckOutFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /**
     * Checkout of a signed-in user with the [profile] saved, after what MainActivity starts at launch:
     * menu, payment and delivery methods.
     */
    private fun openCheckout(profile: String? = null): ActivityController<CheckOutActivity> {
        backendRule.signIn(preferences)
        profile?.let { backendRule.request("api/v1/client/profile", it, preferences.sessionData, "PATCH") }
        runIntentService(Intent(RuntimeEnvironment.getApplication(), DownloadDataService::class.java))
        val controller = Robolectric.buildActivity(CheckOutActivity::class.java, Intent()).setup()
        // The user looks at the screen a moment before tapping.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return controller
    }

    /** A courier order to the address saved in the profile. */
    private fun courierCheckout(): CheckOutActivity {
        preferences.currentCityId = 1
        val checkout = openCheckout("""{"street":"вулиця Хрещатик","house":"10","city":1}""").get()
        checkout.findViewById<View>(R.id.on_pickup_rl).performClick()
        idleUntil { "м. Київ, вулиця Хрещатик 10" in checkout.visibleTexts() }
        return checkout
    }

    /** The time the user picks for today in the date and time dialogs of "date and time of delivery". */
    private fun pickTime(checkout: CheckOutActivity, hour: Int, minute: Int) {
        checkout.findViewById<View>(R.id.timeSelection).performClick()
        val date = awaitValue { ShadowDialog.getLatestDialog()?.findViewById<View>(com.google.android.material.R.id.confirm_button) }
        date.performClick()
        val time = awaitValue { ShadowDialog.getLatestDialog() as? TimePickerDialog }
        time.updateTime(hour, minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun toPayment(checkout: CheckOutActivity) {
        checkout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { Navigation.findNavController(checkout, R.id.nav_host_fragment).currentDestination?.id == R.id.paymentFragment }
    }

    @Test
    fun courierToASavedAddressAtAChosenTimeGoesOnToPayment() {
        val checkout = courierCheckout()
        checkout.findViewById<View>(R.id.onTimeBtn).performClick()
        pickTime(checkout, 16, 0)
        assertTrue(checkout.findViewById<EditTextWithIconView>(R.id.timeSelection).text.endsWith(" 16:00"))
        toPayment(checkout)
    }

    @Test
    fun pickupAtAShopChosenFromTheListGoesOnToPaymentOnceTheCartIsRecalculated() {
        val checkout = openCheckout().get()
        checkout.findViewById<View>(R.id.on_courier_rl).performClick()
        checkout.findViewById<View>(R.id.shop_selection).performClick()
        val shops = startedActivity(checkout, ShopSelectionActivity::class.java).get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shops.findViewById<View>(R.id.list_btn).performClick()
        idleUntil { "вулиця Хрещатик, 22" in shops.visibleTexts() }
        var row: View = viewWithText(shops.window.decorView, "вулиця Хрещатик, 22")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() }
        dialog.findViewById<CustomButton>(R.id.close_btn).callClick()
        idleUntil { shops.isFinishing }
        returnResult(shops, checkout)
        // The shop's prices may differ: checkout closes for the cart to be priced again, and opens with the shop.
        idleUntil { checkout.isFinishing }
        val again = Robolectric.buildActivity(CheckOutActivity::class.java, Intent()).setup().get()
        again.findViewById<View>(R.id.on_courier_rl).performClick()
        idleUntil { "Суші на Хрещатику" in again.visibleTexts() }
        toPayment(again)
    }

    @Test
    fun courierToAnAddressPickedOnTheMap() {
        val controller = openCheckout()
        val checkout = controller.get()
        checkout.findViewById<View>(R.id.on_pickup_rl).performClick()
        idleUntil { "Оберіть вашу адресу" in checkout.visibleTexts() }
        checkout.findViewById<View>(R.id.address_selection).performClick()
        val map = startedActivity(checkout, MainMapActivity::class.java).get()
        controller.pause().stop()
        // The device's geocoder knows the place where the user stops the map.
        geocoderFinds(map, Address(Locale("uk")).apply {
            locality = "Київ"; thoroughfare = "вулиця Хрещатик"; subThoroughfare = "15"; latitude = 50.447; longitude = 30.523
        })
        idleUntil { map.cities.isNotEmpty() }
        map.onCameraIdleCallback(LatLng(50.447, 30.523))
        idleUntil { "Київ, вулиця Хрещатик 15" in map.visibleTexts() }
        // "Continue" takes once the shops around the point are in.
        idleUntil { map.findViewById<CustomButton>(R.id.continue_btn).callClick(); map.isFinishing }
        controller.restart().start().resume()
        // Back on checkout, which the app recreates in its language, the address is the one picked.
        idleUntil { "м. Київ, вулиця Хрещатик 15" in controller.get().visibleTexts() }
        toPayment(controller.get())
    }

    @Test
    fun aTimeOutsideTheHoursIsRefused() {
        val checkout = courierCheckout()
        val timeSelection = checkout.findViewById<EditTextWithIconView>(R.id.timeSelection)
        val asSoonAsPossible = timeSelection.text
        checkout.findViewById<View>(R.id.onTimeBtn).performClick()
        // Before the opening hour the choice is dropped.
        pickTime(checkout, 6, 0)
        assertEquals(asSoonAsPossible, timeSelection.text)
        // Within the opening hour but sooner than a courier can come: the app says so and goes back to "as soon as possible".
        pickTime(checkout, 11, 5)
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is TimePickerDialog } }
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("Мінімальний час доставки"))
        assertFalse(timeSelection.text.endsWith(" 11:05"))
        assertTrue(checkout.findViewById<View>(R.id.circleFast).isShown)
    }
}
