/*
 * Robolectric tests for the two ways the app shows its legal texts. Tapping the only clickable
 * span in the phone-entry screen's link text starts TermsActivity, whose web view loads the terms
 * address and which shows the "Умови конфіденційності" text but not "Очистити". On the main
 * screen, picking the info tab and clicking "Публічна оферта" starts a VIEW intent with the offer
 * address. A BackendRule instance is set up as a JUnit rule for each test.
 */
package ua.obbevik.view.terms

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.clickOn
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class TermsActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun termsLinkOnThePhoneScreenOpensTheTermsPage() {
        val phoneScreen = Robolectric.buildActivity(PhoneEnterActivity::class.java).setup().get()
        val text = phoneScreen.findViewById<TextView>(R.id.text_with_url)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        val terms = startedActivity(phoneScreen, TermsActivity::class.java).get()
        idleUntil { terms.findViewById<WebView>(R.id.web_view) != null }
        assertTrue("Умови конфіденційності" in terms.visibleTexts())
        assertFalse("Очистити" in terms.visibleTexts())
        // Robolectric's ShadowWebView records the last URL passed to loadUrl instead of fetching
        // it, so this checks the requested address only.
        assertEquals("https://shop.example/terms", shadowOf(terms.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun publicOfferOpensInTheBrowser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId selects the tab as a tap would and notifies the view's selection
        // listener.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.info
        idleUntil { "Публічна оферта" in main.visibleTexts() }
        main.clickOn("Публічна оферта")
        // ShadowActivity.nextStartedActivity removes and returns the next recorded started intent,
        // or null while none is recorded.
        val intent = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/offerta", intent.action to intent.dataString)
    }
}
