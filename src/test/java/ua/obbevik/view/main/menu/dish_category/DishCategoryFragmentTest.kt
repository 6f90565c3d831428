/*
 * Checks the category screen on the menu tab. It starts on Kyiv's shops and dishes, follows an
 * address picked on MainMapActivity to Lviv's shop, shows the courier shop for that address, and
 * lists a category's dishes. The whole first test runs at 13:00 local time through atLocalHour, so
 * the shop's opening hours read as open. A second test stops the backend after the menu has loaded
 * and expects the network notice when the delivery type changes.
 */
package ua.obbevik.view.main.menu.dish_category

import android.location.Address
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.custom_allerts.dialogs.NetworkDisableDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.geocoderFinds
import ua.obbevik.idleUntil
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.menu.atLocalHour
import ua.obbevik.view.main.menu.openCategory
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.tap
import ua.obbevik.view.main.menu.titles
import ua.obbevik.view.shop_map.MainMapActivity
import ua.obbevik.visibleTexts
import java.util.Locale

/**
 * A tall screen lays out more rows, so texts further down count as visible.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class DishCategoryFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun menuFollowsTheAddressPickedOnTheMapAndListsEachCategorysDishes() = atLocalHour(13) {
        // Kyiv, as the first start's map left it.
        ObbevikPreferences(RuntimeEnvironment.getApplication()).currentCityId = 1
        // Signs in and waits for the catalogue; currentCityId has to be set before this call for
        // Kyiv's shops to be listed.
        val main = openMenu(backendRule)
        idleUntil { main.visibleTexts().containsAll(listOf("Роли", "Суші", "Бізнес-ланч", "Десерти", "Напої",
            "вулиця Хрещатик, 22", "Берестейський проспект, 40", "Знижка 10%")) }

        // The address bar opens the map; the user stops it on a street in Lviv and goes on.
        main.findViewById<View>(R.id.cityView)!!.tap()
        val map = startedActivity(main, MainMapActivity::class.java).get()
        // The map's geocoder answers with this Lviv address for the next camera stop.
        geocoderFinds(map, Address(Locale("uk")).apply {
            locality = "Львів"; thoroughfare = "площа Ринок"; subThoroughfare = "1"; latitude = 49.8419; longitude = 24.0316
        })
        map.onCameraIdleCallback(LatLng(49.8419, 24.0316))
        // Clicks continue on every retry until the map finishes, since the address may not be
        // ready at the first click.
        idleUntil { map.findViewById<CustomButton>(R.id.continue_btn)!!.callClick(); map.isFinishing }
        // Hands the map's result back to the menu, which then shows Lviv's shop.
        returnResult(map, main)

        // Lviv's shop, open now, takes the place of Kyiv's.
        idleUntil { main.visibleTexts().containsAll(listOf("Львів, площа Ринок 1", "площа Ринок, 10", "Відчинено до 22:00")) }
        assertFalse("вулиця Хрещатик, 22" in main.visibleTexts())
        // Courier delivery shows the one shop that delivers there.
        main.findViewById<View>(R.id.on_courier_rl)!!.tap()
        val nextShop = main.findViewById<View>(R.id.nextShopForDelivery)!!
        idleUntil { nextShop.isShown }
        // Only the shop that delivers to the picked address is offered, with its delivery time.
        assertEquals("площа Ринок, 10", nextShop.findViewById<TextView>(R.id.address_tv).text.toString())
        assertEquals("50 хв", nextShop.findViewById<TextView>(R.id.delivery_courier_tv).text.toString())

        // A category's page lists its dishes, its subcategories' included.
        val rolls = openCategory(main, 0)
        idleUntil { titles(rolls).isNotEmpty() }
        assertEquals(listOf("Філадельфія", "Каліфорнія", "Макі з огірком", "Запечений з лососем", "Запечений з вугрем"), titles(rolls))
    }

    @Test
    fun switchingDeliveryWithTheBackendUnreachableShowsTheNetworkNotice() {
        val main = openMenu(backendRule)
        backendRule.backend.stop()
        main.findViewById<View>(R.id.on_courier_rl)!!.tap()
        // The dialog lives in DishCategoryFragment's child manager, which is reached through the
        // category list it holds.
        val menu = FragmentManager.findFragment<DishCategoryFragment>(main.findViewById(R.id.category_rv)!!)
        idleUntil { menu.childFragmentManager.fragments.any { it is NetworkDisableDialogFragment } }
    }
}
