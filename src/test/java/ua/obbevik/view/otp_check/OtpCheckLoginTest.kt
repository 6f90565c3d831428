/*
 * Tests the code-check screen that follows phone entry. codeScreenIntent runs PhoneEnterActivity
 * for a fixed number and returns the intent it starts, so each test builds OtpCheckActivity from
 * exactly what the phone screen passes. enterCode types a code and presses continue, and sentCode
 * reads from the backend the code last issued for the number in that intent. The tests cover a new
 * number reaching registration, a known one reaching MainActivity, a wrong code refused with no
 * session stored, and the resend timer.
 */
package ua.obbevik.view.otp_check

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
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
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.dialogTexts
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity

@RunWith(AppTestRunner::class)
class OtpCheckLoginTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The intent the phone screen opens the code screen with, once the backend has sent the code. */
    private fun codeScreenIntent(): Intent {
        val phoneScreen = Robolectric.buildActivity(PhoneEnterActivity::class.java).setup().get()
        phoneScreen.findViewById<EditTextWithIconView>(R.id.phone_et_icon).setText("501234567")
        phoneScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        return awaitValue { shadowOf(phoneScreen).nextStartedActivity }
    }

    /**
     * Builds its own OtpCheckActivity from the given intent instead of the one the phone screen
     * started, so the test controls that screen's lifecycle.
     */
    private fun enterCode(otpIntent: Intent, code: String): OtpCheckActivity {
        val otpScreen = Robolectric.buildActivity(OtpCheckActivity::class.java, otpIntent).setup().get()
        otpScreen.findViewById<EditTextWithIconView>(R.id.otp_et).setText(code)
        otpScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        return otpScreen
    }

    /**
     * Uses the full number the phone screen put in the intent; the non-null assertion fails the
     * test if that extra is missing.
     */
    private fun sentCode(otpIntent: Intent) = backendRule.backend.lastCode(otpIntent.getStringExtra("phone number")!!)

    @Test
    fun newPhoneLogsInWithTheCodeTheBackendIssued() {
        val otpIntent = codeScreenIntent()
        // For a number with no client yet, the test pins the otp event value the phone screen
        // sends.
        assertEquals(1, otpIntent.getIntExtra("otp event", 0))

        val otpScreen = enterCode(otpIntent, sentCode(otpIntent))
        val next = awaitValue { shadowOf(otpScreen).nextStartedActivity }

        assertEquals(EditUserActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("is registration", false))
        assertTrue(ObbevikPreferences(otpScreen).sessionData.isNotEmpty())
    }

    @Test
    fun knownPhoneLogsInToTheMainScreen() {
        // Signing in and then clearing storage leaves the number registered on the backend but no
        // session on the device. The same number then arrives with a different otp event value.
        backendRule.signIn(preferences)
        preferences.clearStorage()
        val otpIntent = codeScreenIntent()
        assertEquals(2, otpIntent.getIntExtra("otp event", 0))

        val otpScreen = enterCode(otpIntent, sentCode(otpIntent))

        assertEquals(MainActivity::class.java.name, awaitValue { shadowOf(otpScreen).nextStartedActivity }.component?.className)
        assertTrue(preferences.sessionData.isNotEmpty())
    }

    @Test
    fun wrongCodeIsRefusedWithTheBackendsMessage() {
        val otpIntent = codeScreenIntent()
        // Picks a code that surely differs from the issued one: 1111 when the issued code is 0000,
        // otherwise 0000.
        val otpScreen = enterCode(otpIntent, if (sentCode(otpIntent) == "0000") "1111" else "0000")

        idleUntil { "Невірний код" in dialogTexts() }
        assertNull(shadowOf(otpScreen).nextStartedActivity)
        // A refused code must leave the stored session empty.
        assertEquals("", preferences.sessionData)
    }

    @Test
    fun resendIsOfferedWhenTheTimerRunsOutAndSendsANewCode() {
        val otpIntent = codeScreenIntent()
        val otpScreen = Robolectric.buildActivity(OtpCheckActivity::class.java, otpIntent).setup().get()
        val timer = otpScreen.findViewById<TextView>(R.id.timer)
        val resend = otpScreen.findViewById<TextView>(R.id.resend_btn)
        // Two seconds in, the timer shows the resend-in text and the resend button stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(timer.text.startsWith(otpScreen.getString(R.string.otp_resend_in)))
        assertEquals(View.GONE, resend.visibility)

        // Sixty more seconds move the clock past the countdown, after which the button must be
        // visible and clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        // The timer starts again once the backend has sent the new code.
        idleUntil { timer.visibility == View.VISIBLE && resend.visibility == View.GONE }
    }
}
