package ua.obbevik.view.main.profile.language_selection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ua.obbevik.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.R
import ua.obbevik.tools.LocaleHelper

@RunWith(AppTestRunner::class)
class LanguageSelectionActivityTest {

    /** Saves the language as the language job does, opens the screen and reads its title and rows. */
    private fun open(language: String): Pair<String, List<Pair<String, Boolean>>> {
        LocaleHelper.changeLanguage(RuntimeEnvironment.getApplication(), language)
        val activity = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.first().requireView()
        val rows = screen.findViewById<RecyclerView>(R.id.city_recycler).children.map {
            it.findViewById<TextView>(R.id.city).text.toString() to
                (it.findViewById<View>(R.id.circle).visibility == View.VISIBLE)
        }.toList()
        return screen.findViewById<TextView>(R.id.header).text.toString() to rows
    }

    @Test
    fun showsItsStringsInUkrainianAndInRussian() {
        assertEquals("Вибір мови" to listOf("Російська" to false, "Українська" to true), open("uk"))
        assertEquals("Выбор языка" to listOf("Русский" to true, "Украинский" to false), open("ru"))
    }
}
