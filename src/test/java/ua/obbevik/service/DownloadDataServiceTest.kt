/*
 * Checks the refresh service that MainActivity starts on launch. The service is run by hand from
 * the intent the activity started. The first test checks that a run stores the menu and the
 * favourites set on the backend, and leaves payment and delivery methods in memory for the
 * checkout screens. The second checks that running the same intent again with the backend stopped
 * keeps the menu stored by the first run.
 */
package ua.obbevik.service

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeActivity
import ua.obbevik.stored
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class DownloadDataServiceTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun theRefreshStoresTheMenuAndFavouritesAndKeepsPaymentAndDeliveryMethods() {
        val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())
        backendRule.signIn(preferences)
        // A favourite chosen on another device.
        backendRule.request("api/v1/client/favorites/112", "", preferences.sessionData)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's first started service is the refresh; it is checked by class name before
        // running.
        val refresh = shadowOf(main).nextStartedService
        assertEquals(DownloadDataService::class.java.name, refresh.component!!.className)
        runIntentService(refresh)

        assertEquals("Бізнес-ланч", stored { it.productRepository.getCategoryById(3).name })
        // Of dishes 101 and 112, only 112 carries the favourite flag, from the backend request
        // made before the refresh.
        assertEquals(listOf(112), stored { it.productRepository.getDishesListByOwnIds(listOf(101, 112)).filter { d -> d.isFlagFavorite }.map { d -> d.id } })
        // Checkout's screens read the methods from memory: card payments (cash is offered apart), the courier's minimum sum.
        val payment = Robolectric.buildActivity(PaymentTypeActivity::class.java).setup().get()
        // The payment screen fills in its list after setup, so the texts are polled.
        idleUntil { payment.visibleTexts().containsAll(listOf("Карткою онлайн", "Карткою при отриманні")) }
        val checkout = Robolectric.buildActivity(CheckOutActivity::class.java).setup().get()
        // The minimum sum is read from the delivery methods the refresh kept in memory.
        assertEquals("Мінімальна сума замовлення: 500 грн", checkout.findViewById<TextView>(R.id.minDeliveryPrice)!!.text.toString())
    }

    @Test
    fun aRefreshThatCannotReachTheBackendKeepsTheStoredMenu() {
        backendRule.signIn(ObbevikPreferences(RuntimeEnvironment.getApplication()))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val refresh = shadowOf(main).nextStartedService
        // The first run fills the store.
        runIntentService(refresh)
        backendRule.backend.stop()
        // The second run cannot reach the stopped backend; the category from the first run must
        // still be readable.
        runIntentService(refresh)
        assertEquals("Бізнес-ланч", stored { it.productRepository.getCategoryById(3).name })
    }
}
