/*
 * Follows a friend invited by an existing client from the invitation link to the congratulation
 * screen. A first client is signed in only to obtain its referral code; storage is then cleared so
 * the device behaves as new. The link wraps a shop address carrying the invitedby parameter inside
 * its link parameter and must resolve to PhoneEnterActivity. From there the test passes phone
 * entry, the code check and registration in turn, each screen started by the previous one.
 */
package ua.obbevik.view.main.profile.referral

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.startedActivity
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.otp_check.OtpCheckActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class ReferralCongratulationActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = ObbevikPreferences(context)

    @Test
    fun friendWhoRegistersByTheLinkIsCongratulated() {
        backendRule.signIn(preferences, "+380500000001")
        // The code must be read before clearStorage, which removes it along with the session.
        val code = preferences.myRefCode
        preferences.clearStorage()
        val link = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://links.example/?link=" + Uri.encode("https://shop.example/?invitedby=$code")))
        // Asks the package manager which activity this VIEW intent resolves to, so the intent
        // filter itself is checked and not only the screen's handling.
        val opens = context.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(PhoneEnterActivity::class.java.name, opens)

        val phoneScreen = Robolectric.buildActivity(PhoneEnterActivity::class.java, link).setup().get()
        phoneScreen.findViewById<EditTextWithIconView>(R.id.phone_et_icon).setText("501234567")
        phoneScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        val otpScreen = startedActivity(phoneScreen, OtpCheckActivity::class.java).get()
        // The code typed is the one the backend last issued for the full number built from the
        // typed digits.
        otpScreen.findViewById<EditTextWithIconView>(R.id.otp_et).setText(backendRule.backend.lastCode("+380501234567"))
        otpScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        val registration = startedActivity(otpScreen, EditUserActivity::class.java).get()
        registration.findViewById<EditTextWithIconView>(R.id.name_surname_et).setText("Олена")
        registration.findViewById<EditTextWithIconView>(R.id.mail_et).setText("olena@example.com")
        registration.findViewById<CustomButton>(R.id.continue_btn).callClick()
        // Finishing registration opened by the invitation link must lead to the congratulation
        // screen, which shows the link description text.
        val congratulation = startedActivity(registration, ReferralCongratulationActivity::class.java).get()
        assertTrue(congratulation.getString(R.string.dynamic_link_description) in congratulation.visibleTexts())
        congratulation.findViewById<CustomButton>(R.id.continueBtn).callClick()
        // Continuing from the congratulation must reach MainActivity with the registration flag
        // set.
        assertTrue(startedActivity(congratulation, MainActivity::class.java).intent.getBooleanExtra("is registration", false))
    }
}
