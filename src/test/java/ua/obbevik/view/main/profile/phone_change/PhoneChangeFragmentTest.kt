/*
 * Tests the change-phone flow reached from the profile tab of MainActivity. Each test signs a
 * client in through BackendRule first, because sendNewNumber only opens the screen, types the
 * digits and presses continue. A confirmed number passes through OtpCheckActivity, which must
 * finish with RESULT_OK and leave the new number in ObbevikPreferences. codeAnswer then asks the
 * backend whether each number still belongs to a client. A number already held by another account
 * stops at an error dialog and starts nothing.
 */
package ua.obbevik.view.main.profile.phone_change

import android.app.Activity
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ua.obbevik.dialogTexts
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.otp_check.OtpCheckActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class PhoneChangeFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Reads the same app-wide preferences the screens write, so signIn can store the session there
     * and the assertions can read what the flow saved.
     */
    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /** The change-phone screen of a signed-in client, opened from the profile tab, with [digits] sent. */
    private fun sendNewNumber(digits: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        idleUntil { main.getString(R.string.change_phone) in main.visibleTexts() }
        main.clickOn(main.getString(R.string.change_phone))
        // The signed-in client's current number must be on screen before typing, so the new digits
        // go into a screen that has finished opening.
        idleUntil { "+380 50 123 45 67" in main.visibleTexts() }
        // Only the nine digits after the country code are typed, and the stored number is expected
        // with the +380 prefix added.
        main.findViewById<EditTextWithIconView>(R.id.phone_et_icon).setText(digits)
        main.findViewById<CustomButton>(R.id.continue_btn).callClick()
        return main
    }

    /** The backend's answer to a code asked for [phone]: 204 for a client's number, 201 for a free one. */
    private fun codeAnswer(phone: String) = backendRule.status("api/v1/code/create", """{"phoneNumber":"$phone"}""")

    @Test
    fun newNumberConfirmedByItsCodeBecomesTheProfilesPhone() {
        backendRule.signIn(preferences)
        val main = sendNewNumber("671234567")
        val otp = startedActivity(main, OtpCheckActivity::class.java)
        // The test pins the value of the otp event extra that the change-phone screen passes to
        // OtpCheckActivity.
        assertEquals(3, otp.intent.getIntExtra("otp event", 0))
        otp.get().findViewById<EditTextWithIconView>(R.id.otp_et).setText(backendRule.backend.lastCode("+380671234567"))
        otp.get().findViewById<CustomButton>(R.id.continue_btn).callClick()

        idleUntil { otp.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp.get()).resultCode)
        assertEquals("+380671234567", preferences.lastPhone)
        // By codeAnswer's rule, the new number answering 204 and the old one 201 means the client
        // now owns the new number and the old one is free.
        assertEquals(204, codeAnswer("+380671234567"))
        assertEquals(201, codeAnswer("+380501234567"))
    }

    @Test
    fun aNumberOfAnotherAccountIsRefused() {
        // The first signIn registers an account on the wanted number. The second signIn, with the
        // default number, leaves the current session on a different client, so the wanted number
        // belongs to another account.
        backendRule.signIn(preferences, "+380671234567")
        backendRule.signIn(preferences)
        val main = sendNewNumber("671234567")
        idleUntil { "Номер вже зайнятий" in dialogTexts() }
        // Once the refusal dialog shows, no activity, including OtpCheckActivity, may have been
        // started.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
