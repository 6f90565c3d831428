/*
 * Covers the heart on a dish row. Adding a favourite shows a notice, marks the heart, sends it to
 * the backend and stores it on the device. The profile's favourites list then shows the dish until
 * the heart there removes it. A second test ends the session on the backend first, so the heart is
 * refused, the session-expired dialog appears and nothing is marked.
 */
package ua.obbevik.view.main.menu.dish_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.FragmentManager
import ua.obbevik.custom.view.custom_allerts.dialogs.SessionExpiredDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.view.main.menu.openCategory
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.stored
import ua.obbevik.view.main.menu.tapItem
import ua.obbevik.clickOn
import ua.obbevik.view.main.menu.titles
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class DishListFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun theHeartAddsAndRemovesAFavouriteAndTheFavouritesListShowsIt() {
        val main = openMenu(backendRule)
        val preferences = ObbevikPreferences(main)
        val rolls = openCategory(main, 0)
        tapItem(rolls, 0, R.id.img_favorite)
        idleUntil { "Додано до обраного" in main.visibleTexts() }
        assertTrue(rolls.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_favorite).isSelected)
        // The trailing comma keeps id 101 from matching longer ids such as 1010.
        assertTrue(backendRule.request("api/v1/client/favorites", token = preferences.sessionData).contains("\"id\":101,"))
        assertTrue(stored { it.productRepository.getDishById(101).isFlagFavorite })

        // Switches tabs by setting the selected item, as a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.profile
        idleUntil { "Обране" in main.visibleTexts() }
        clickOn(main.window.decorView, "Обране")
        // The favourites screen has appeared once its empty view exists; its list is then dish_rv.
        idleUntil { main.findViewById<View>(R.id.empty_content_favorite) != null }
        val favourites = main.findViewById<RecyclerView>(R.id.dish_rv)!!
        idleUntil { titles(favourites) == listOf("Філадельфія") }

        tapItem(favourites, 0, R.id.img_favorite)
        // Removing the only favourite brings up the empty view.
        idleUntil { main.findViewById<View>(R.id.empty_content_favorite)!!.isShown }
        assertFalse(backendRule.request("api/v1/client/favorites", token = preferences.sessionData).contains("\"id\":101,"))
        assertFalse(stored { it.productRepository.getDishById(101).isFlagFavorite })
    }

    @Test
    fun aFavouriteRefusedForAnExpiredSessionStaysOffAndAsksToSignInAgain() {
        val main = openMenu(backendRule)
        val preferences = ObbevikPreferences(main)
        val rolls = openCategory(main, 0)
        // Logs out on the backend with an empty body, so the session the app holds is no longer
        // accepted.
        backendRule.request("api/v1/client/logout", "", preferences.sessionData)

        tapItem(rolls, 0, R.id.img_favorite)
        val list = FragmentManager.findFragment<DishListFragment>(rolls)
        idleUntil { list.childFragmentManager.fragments.any { it is SessionExpiredDialogFragment } }
        // The heart stays off and nothing is stored on the device.
        assertFalse(rolls.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_favorite).isSelected)
        assertFalse(stored { it.productRepository.getDishById(101).isFlagFavorite })
    }
}
