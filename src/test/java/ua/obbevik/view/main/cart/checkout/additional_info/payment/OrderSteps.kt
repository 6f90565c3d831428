package ua.obbevik.view.main.cart.checkout.additional_info.payment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.stored
import ua.obbevik.tap
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.visibleTexts

/** The way to the payment step as a signed-in user takes it on the app's screens (cart and checkout are tested apart). */
class OrderSteps(private val backendRule: BackendRule) {
    val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())
    lateinit var main: ActivityController<MainActivity>

    /** With [dishes] (id to count) in the cart: "place order" on the cart tab, pickup at the last shop, "next". */
    fun openPayment(vararg dishes: Pair<Int, Int> = arrayOf(101 to 2)): CheckOutActivity {
        preferences.setLastShopId(1, true)
        preferences.isIncludedChecked = true
        stored { app -> dishes.forEach { app.cartRepository.updateDishInCart(it.first, it.second, 0) } }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runIntentService(awaitValue { shadowOf(main.get()).nextStartedService })
        main.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.cart
        idleUntil { main.get().findViewById<CustomButton>(R.id.buy_cb)?.isShown == true }
        main.get().findViewById<CustomButton>(R.id.buy_cb).callClick()
        val checkout = startedActivity(main.get(), CheckOutActivity::class.java).get()
        main.pause()
        checkout.findViewById<View>(R.id.on_courier_rl).tap()
        idleUntil { checkout.findViewById<CustomButton>(R.id.continue_btn).isEnabled }
        checkout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { "Надіслати замовлення" in checkout.visibleTexts() }
        // The step's prices are final once the backend's precheckout came back and its progress closed (half a second later).
        idleUntil { backendRule.backend.lastHeader("/api/v1/client/cart/precheckout", "X-Auth-Token") != null }
        idleUntil {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            checkout.supportFragmentManager.findFragmentByTag("progress")?.isAdded != true
        }
        return checkout
    }

    /** "Send order" on the payment step, which closes once the order is taken. */
    fun send(checkout: CheckOutActivity) {
        checkout.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { checkout.isFinishing }
    }

    /** The screen under a finished checkout comes back. */
    fun backToMain(): MainActivity = main.resume().get()

    /** An order the user placed on another device: [count] of dish 101 for pickup, paid by the method with [paymentMethod] id; gives its id. */
    fun orderedElsewhere(paymentMethod: Int = 1, count: Int = 1): Int {
        val token = preferences.sessionData
        backendRule.request("api/v1/client/cart/add", """{"items":[{"product":101,"count":$count}]}""", token)
        return Regex("\\d+").find(backendRule.request("api/v1/client/cart/checkout",
            """{"deliveryInfo":{"deliveryMethod":2,"selectedShop":1},"paymentInfo":{"paymentMethod":$paymentMethod}}""", token))!!.value.toInt()
    }

    /** The profile tab's "requests history". */
    fun openHistory(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        idleUntil { "Історія замовлень" in main.get().visibleTexts() }
        main.get().clickOn("Історія замовлень")
        idleUntil { main.get().findViewById<View>(R.id.history_recycler) != null }
        return main.get()
    }

    /** The order as the backend keeps it. */
    fun order(id: Int): JsonObject = JsonParser.parseString(
        backendRule.request("api/v1/client/orders/$id", token = preferences.sessionData)
    ).asJsonObject
}
