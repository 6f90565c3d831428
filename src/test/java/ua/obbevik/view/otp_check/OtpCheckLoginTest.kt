package ua.obbevik.view.otp_check

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.awaitValue
import org.robolectric.Shadows.shadowOf
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.custom.view.EditTextWithIconView
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity

@RunWith(AppTestRunner::class)
class OtpCheckLoginTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun newPhoneLogsInWithTheCodeTheBackendIssued() {
        val phoneScreen = Robolectric.buildActivity(PhoneEnterActivity::class.java).setup().get()
        phoneScreen.findViewById<EditTextWithIconView>(R.id.phone_et_icon).setText("501234567")
        phoneScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        val otpIntent = awaitValue { shadowOf(phoneScreen).nextStartedActivity }
        val phone = otpIntent.getStringExtra("phone number")!!
        assertEquals(1, otpIntent.getIntExtra("otp event", 0))

        val otpScreen = Robolectric.buildActivity(OtpCheckActivity::class.java, otpIntent).setup().get()
        otpScreen.findViewById<EditTextWithIconView>(R.id.otp_et).setText(backendRule.backend.lastCode(phone))
        otpScreen.findViewById<CustomButton>(R.id.continue_btn).callClick()
        val next = awaitValue { shadowOf(otpScreen).nextStartedActivity }

        assertEquals(EditUserActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("is registration", false))
        assertTrue(ObbevikPreferences(otpScreen).sessionData.isNotEmpty())
    }
}
