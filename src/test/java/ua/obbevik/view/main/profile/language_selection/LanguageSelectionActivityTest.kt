/*
 * Tests the language screen in Ukrainian and in Russian. `open` saves a language through
 * `LocaleHelper` and builds the activity. It then idles the main looper and reads, from the first
 * fragment's view, the header and each row's name with whether its circle is visible. Picking
 * Russian redraws the screen in Russian. A `MainActivity` built afterwards sends Accept-Language
 * ru on its images request.
 */
package ua.obbevik.view.main.profile.language_selection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.R
import ua.obbevik.idleUntil
import ua.obbevik.tools.LocaleHelper
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class LanguageSelectionActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    /** Saves the language as the language job does, opens the screen and reads its title and rows. */
    private fun open(language: String): Pair<String, List<Pair<String, Boolean>>> {
        LocaleHelper.changeLanguage(RuntimeEnvironment.getApplication(), language)
        val activity = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        // Idling runs the pending fragment work, so `fragments.first()` and its view exist when
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.first().requireView()
        // Only the rows laid out as children are read, in screen order.
        val rows = screen.findViewById<RecyclerView>(R.id.city_recycler).children.map {
            it.findViewById<TextView>(R.id.city).text.toString() to
                (it.findViewById<View>(R.id.circle).visibility == View.VISIBLE)
        }.toList()
        return screen.findViewById<TextView>(R.id.header).text.toString() to rows
    }

    @Test
    fun showsItsStringsInUkrainianAndInRussian() {
        // In both languages the Russian row comes first, and the circle marks the current
        // language.
        assertEquals("Вибір мови" to listOf("Російська" to false, "Українська" to true), open("uk"))
        assertEquals("Выбор языка" to listOf("Русский" to true, "Украинский" to false), open("ru"))
    }

    @Test
    fun tappingRussianRedrawsTheScreenInRussianAndTheAppAsksTheBackendInRussian() {
        LocaleHelper.changeLanguage(RuntimeEnvironment.getApplication(), "uk")
        val controller = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup()
        idleUntil { "Російська" in controller.get().visibleTexts() }
        val rows = controller.get().findViewById<RecyclerView>(R.id.city_recycler)
        rows.children.first { it.findViewById<TextView>(R.id.city).text == "Російська" }.performClick()
        idleUntil { "Выбор языка" in controller.get().visibleTexts() }
        // `MainActivity` is built only after the change, so its requests go out with the new
        // language.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { backendRule.backend.lastHeader("/api/v1/service/images", "Accept-Language") == "ru" }
    }
}
