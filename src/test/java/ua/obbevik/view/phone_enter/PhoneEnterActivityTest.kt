/*
 * Tests PhoneEnterActivity. A number outside the accepted Ukrainian mobile numbers is refused with
 * a dialog. The guest button enters MainActivity flagged as guest. A signed-in client following a
 * menu link lands on MainActivity exactly once.
 */
package ua.obbevik.view.phone_enter

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.dialogTexts
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity

@RunWith(AppTestRunner::class)
class PhoneEnterActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Built lazily, so a test that needs its own intent, such as the link test, never creates this
     * default screen.
     */
    private val phoneScreen by lazy { Robolectric.buildActivity(PhoneEnterActivity::class.java).setup().get() }

    @Test
    fun aNumberThatIsNoUkrainianMobileIsRefused() {
        // Nine digits starting with zero must be rejected with the dialog, and no code screen may
        // be started.
        phoneScreen.findViewById<EditTextWithIconView>(R.id.phone_et_icon).setText("012345678")
        phoneScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        idleUntil { "Невірний номер телефону" in dialogTexts() }
        assertNull(shadowOf(phoneScreen).nextStartedActivity)
    }

    @Test
    fun continueAsGuestEntersTheMenu() {
        phoneScreen.findViewById<View>(R.id.guest_enter_btn).tap()
        val main = startedActivity(phoneScreen, MainActivity::class.java)
        assertTrue(main.intent.getBooleanExtra("is guest", false))
        // Entering as a guest must also be saved in preferences, not only passed to MainActivity
        // as an extra.
        assertTrue(ObbevikPreferences(phoneScreen).isGuest)
    }

    @Test
    fun aMenuLinkOpensTheMainScreenOnce() {
        backendRule.signIn(ObbevikPreferences(RuntimeEnvironment.getApplication()))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/menu"))
        val screen = Robolectric.buildActivity(PhoneEnterActivity::class.java, link).setup().get()
        startedActivity(screen, MainActivity::class.java)
        // After the first MainActivity no further activity may be started, so the link is handled
        // only once.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
