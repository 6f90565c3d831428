/*
 * Opens the about screen from the info tab and checks its slide hints and its social buttons. Six
 * taps on Далі over five distinct hints show that the slides wrap round: the sixth hint equals the
 * first. Each social button must start a view intent, and the intents' data strings are compared
 * in button order.
 */
package ua.obbevik.view.main.profile.about

import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.clickOn
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.tap
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class AboutCompanyActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun slidesGoRoundOnNextAndTheSocialButtonsOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.info
        idleUntil { "Про сервіс" in main.visibleTexts() }
        main.clickOn("Про сервіс")
        val about = startedActivity(main, AboutCompanyActivity::class.java).get()

        // Each hint is read before its tap, so entry 1 is the slide shown on opening and entry 6
        // is the slide after five taps.
        val hints = (1..6).map {
            about.findViewById<TextView>(R.id.tv_9_hint).text.toString().also { about.clickOn("Далі") }
        }
        assertEquals(listOf("Готуємо зі свіжих продуктів щодня", "Доставляємо швидко й акуратно", "Магазини поруч із вами",
            "Бонуси за кожне замовлення", "Дбаємо про якість", "Готуємо зі свіжих продуктів щодня"), hints)

        val pages = listOf(R.id.fb_btn, R.id.google_btn, R.id.twitter_btn, R.id.insta_btn).map {
            about.findViewById<android.view.View>(it).tap()
            // `nextStartedActivity` takes the intent off Robolectric's queue, so each button's tap
            // is checked against its own intent.
            shadowOf(about).nextStartedActivity.let { intent -> assertEquals(Intent.ACTION_VIEW, intent.action); intent.dataString }
        }
        assertEquals(listOf("https://www.facebook.com/example.page/", "https://plus.google.com/", "https://twitter.com/",
            "https://www.instagram.com/example.page/"), pages)
    }
}
