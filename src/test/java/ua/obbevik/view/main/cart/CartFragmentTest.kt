/*
 * Robolectric tests of the cart tab of MainActivity, run against the test backend that BackendRule
 * provides. Each test goes through openCart first. It signs in, puts the same dishes into the
 * locally stored cart and into the backend's cart, builds MainActivity, runs the service it
 * started and selects the cart tab. The tests then act on views and wait with idleUntil, checking
 * what the screen shows and what the local cart rows or the backend's cart hold afterwards.
 */
package ua.obbevik.view.main.cart

import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ua.obbevik.cartRows
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.beans.Cart
import ua.obbevik.idleUntil
import ua.obbevik.rowWithText
import ua.obbevik.runIntentService
import ua.obbevik.startedActivity
import ua.obbevik.stored
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.CheckOutActivity
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageActivity
import ua.obbevik.view.main.cart.items_included.ItemsIncludedActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class CartFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Built on the Robolectric application; openCart passes it to signIn and then reads its
     * sessionData as the token for backend requests.
     */
    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** A signed-in user whose cart, filled on the menu, is kept locally and was sent to the backend. */
    private fun openCart(vararg dishes: Pair<Int, Int>): MainActivity {
        // Sign-in comes first because the backend call below takes its token from
        // preferences.sessionData.
        backendRule.signIn(preferences)
        stored { app -> dishes.forEach { app.cartRepository.updateDishInCart(it.first, it.second, 0) } }
        // Each pair becomes one item, so 101 to 2 and 2901 to 1 send
        // {"items":[{"product":101,"count":2}, {"product":2901,"count":1}]}.
        backendRule.request("api/v1/client/cart/add", """{"items":[${dishes.joinToString { """{"product":${it.first},"count":${it.second}}""" }}]}""", preferences.sessionData)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts a service during setup; running it here, before the tab switch, lets
        // that work finish inside the test.
        runIntentService(shadowOf(main).nextStartedService)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.cart
        return main
    }

    /**
     * Polls until every given text is visible at the same time; the order of the texts does not
     * matter.
     */
    private fun shows(main: MainActivity, vararg texts: String) = idleUntil { main.visibleTexts().containsAll(texts.toList()) }

    @Test
    fun cartShowsTheBackendsPricesTakesAnOfferAndPlaceOrderGoesOnToCheckout() {
        val main = openCart(101 to 2, 2901 to 1)
        // Items, the total (2 × 289 + 45 грн), the extras included for free and the accompanying offers.
        shows(main, "Філадельфія", "Зелений чай", "623", "2 Імбир, 2 Васабі, 2 Соєвий соус", "Моті полуничний", "Лимонад імбирний")

        // A second tap before the offers are redrawn adds nothing more.
        val add = rowWithText(main.window.decorView, "Моті полуничний").findViewById<android.view.View>(R.id.addToCart)
        // Two clicks in a row on the same button; the wait below still expects the dessert with
        // count 1, not 2.
        add.performClick()
        add.performClick()
        idleUntil { Triple(2801, 1, 0) in cartRows() }
        // The new total of 692 is 623 + 69, so one Моті полуничний adds 69 грн.
        shows(main, "Десерти", "692")

        // buy_cb leads through the screen of included extras, whose add button in turn opens
        // checkout.
        main.findViewById<CustomButton>(R.id.buy_cb).callClick()
        val included = startedActivity(main, ItemsIncludedActivity::class.java).get()
        idleUntil { "Імбир" in included.visibleTexts() }
        included.findViewById<CustomButton>(R.id.add_cb).callClick()
        startedActivity(included, CheckOutActivity::class.java)
    }

    @Test
    fun clearingEmptiesTheCartHereAndOnTheBackend() {
        val main = openCart(101 to 1)
        shows(main, "Філадельфія")
        main.findViewById<android.view.View>(R.id.clear_tv).performClick()
        shows(main, "Кошик порожній")
        // Both conditions are polled together, so the test waits until the local rows and the
        // backend's orderItems are empty.
        idleUntil { cartRows().isEmpty() && backendRule.request("api/v1/client/cart", token = preferences.sessionData).contains("\"orderItems\":[]") }
    }

    @Test
    fun aProductTheBackendNoLongerHasIsRemovedWithTheBackendsMessage() {
        // Dish 999 is stored before openCart, so only the local cart has it; the backend's cart
        // gets dish 101 alone.
        stored { it.cartRepository.updateDishInCart(999, 1, 0) }
        val main = openCart(101 to 1)
        // awaitValue waits until a dialog exists; the texts of its window are checked next.
        val dialog = awaitValue { ShadowDialog.getLatestDialog() }
        assertTrue(visibleTexts(dialog.window!!.decorView).containsAll(listOf("Деяких страв немає", "Приберіть з кошика страви, яких уже немає в меню")))
        dialog.findViewById<CustomButton>(R.id.close_btn).callClick()
        // The cart the app sends: dish 999, which the catalogue lacks, is no row of the cart it shows.
        idleUntil { stored { it.cartRepository.toPoJoCart() } == listOf(Cart(101, 1, null)) }
    }

    @Test
    fun drinksAndDessertsChosenOnTheirScreenJoinTheCart() {
        val main = openCart(101 to 2)
        shows(main, "Філадельфія")
        main.findViewById<android.view.View>(R.id.include_beverage_or_dessert).performClick()
        val drinks = startedActivity(main, DessertOrBeverageActivity::class.java).get()
        idleUntil { "Лимонад імбирний" in drinks.visibleTexts() }
        // One tap on the lemonade's plus and then the add button should leave dish 2902 with count
        // 1 in the local cart.
        rowWithText(drinks.window.decorView, "Лимонад імбирний").findViewById<android.view.View>(R.id.plus_iv).performClick()
        drinks.findViewById<CustomButton>(R.id.add_cb).callClick()
        idleUntil { Triple(2902, 1, 0) in cartRows() }
    }

    @Test
    fun belowTheCouriersMinimumTheCartTellsWhatIsLeftToFreeDelivery() {
        // A single green tea keeps the total under the courier's minimum, so the delivery price
        // and the amount left are shown.
        val main = openCart(2901 to 1)
        // 45 грн of the courier's 500: delivery costs 60 грн.
        shows(main, "Зелений чай", "60", "Ще 455 грн до безкоштовної доставки", "500 грн")
    }
}
