/*
 * Drives IngredientFilterActivity from a menu category. filter() opens it, runs the given choices,
 * applies them and hands the result back to MainActivity. Ticking avocado and eel leaves only the
 * rolls that hold one of them. The narrowed list survives a visit to a dish's details and the
 * refetch that follows, and clearing the filter brings back all five rolls. A second test ticks
 * the first subcategory and checks that only its ingredients stay on offer.
 */
package ua.obbevik.view.main.menu.ingredient_filter

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.idleUntil
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.menu.tapItem
import ua.obbevik.view.main.menu.openCategory
import ua.obbevik.view.main.menu.openMenu
import ua.obbevik.tap
import ua.obbevik.view.main.menu.titles
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class IngredientFilterActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    /** Opens the filter from the category's page, lets [choose] act on it, applies, and hands the result back. */
    private fun filter(main: MainActivity, choose: (IngredientFilterActivity) -> Unit) {
        main.findViewById<View>(R.id.filter_iv)!!.tap()
        val screen = startedActivity(main, IngredientFilterActivity::class.java).get()
        // Waits for the ingredient list to load before choose acts on it.
        idleUntil { "Огірок" in screen.visibleTexts() }
        choose(screen)
        // Applying finishes the screen; its result only reaches the menu through returnResult.
        screen.findViewById<CustomButton>(R.id.apply_cb)!!.callClick()
        idleUntil { screen.isFinishing }
        returnResult(screen, main)
    }

    @Test
    fun chosenIngredientsNarrowTheDishListAndClearingRestoresIt() {
        val main = openMenu(backendRule)
        val rolls = openCategory(main, 0)
        idleUntil { titles(rolls).size == 5 }

        filter(main) { screen ->
            val ingredients = screen.findViewById<RecyclerView>(R.id.ingredients_rv)!!
            // Only laid-out children are searched, and the tall screen qualifier makes room for
            // more of them.
            val rows = (0 until ingredients.childCount).map { ingredients.getChildAt(it) }
            // Ticks each row whose texts include Авокадо or Вугор; all other rows stay unticked.
            rows.filter { visibleTexts(it).any { name -> name == "Авокадо" || name == "Вугор" } }
                .forEach { it.findViewById<CheckBox>(R.id.status_cb).tap() }
        }
        // Каліфорнія holds avocado and Запечений з вугрем holds eel, so two of the five rolls
        // remain.
        idleUntil { titles(rolls) == listOf("Каліфорнія", "Запечений з вугрем") }
        // Back from a dish's details, the dishes are fetched again and the list stays as it was.
        tapItem(rolls, 1)
        val detail = startedActivity(main, DishDetailActivity::class.java).get()
        detail.finish()
        returnResult(detail, main)
        val refetched = System.currentTimeMillis() + 1000
        // Gives the refetch started on return a second to land before the list is checked.
        idleUntil { System.currentTimeMillis() > refetched }
        assertEquals(listOf("Каліфорнія", "Запечений з вугрем"), titles(rolls))

        filter(main) { screen -> screen.findViewById<View>(R.id.clear_tv)!!.tap() }
        // Clearing brings back all five titles.
        idleUntil { titles(rolls).size == 5 }
    }

    @Test
    fun aTickedSubcategoryOffersOnlyItsIngredients() {
        val main = openMenu(backendRule)
        openCategory(main, 0)
        filter(main) { screen ->
            val ingredients = screen.findViewById<RecyclerView>(R.id.ingredients_rv)!!
            // Ticks the checkbox on the first subcategory row.
            screen.findViewById<RecyclerView>(R.id.categories_rv)!!.getChildAt(0).findViewById<View>(R.id.status_cb).tap()
            idleUntil { "Вугор" !in visibleTexts(ingredients) }
            // The list is checked for exact content and order: Вугор is gone and five ingredients
            // are left.
            assertEquals(listOf("Лосось", "Вершковий сир", "Огірок", "Краб", "Авокадо"), visibleTexts(ingredients))
        }
    }
}
