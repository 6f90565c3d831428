/*
 * Checks the two ways a profile session ends: the logout button, and a call the backend refuses.
 * Both tests sign in through `BackendRule` into the same `ObbevikPreferences` the app reads, then
 * build `MainActivity` and follow it to `PhoneEnterActivity`. Afterwards the stored session is the
 * empty string. The logout test also checks that the cart and messages on the device are gone. It
 * also checks that the old token now gets status 401 from the backend.
 */
package ua.obbevik.view.main.profile

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.dialogTexts
import ua.obbevik.startedActivity
import ua.obbevik.stored
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class ProfileFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun logoutEndsTheSessionOnTheBackendAndOnTheDevice() {
        backendRule.signIn(preferences)
        // The token is kept before logout clears `sessionData`; the last check sends it to the
        // backend to show the session died there too.
        val session = preferences.sessionData
        // A cart and the first page of messages (the welcome message), kept on the device as the app keeps them.
        stored { app ->
            app.cartRepository.updateDishInCart(10, 2, 0)
            app.userRepository.getMessages(1)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        idleUntil { main.getString(R.string.profile) in main.visibleTexts() }
        // Tapping logout only opens a confirmation dialog; the next steps wait for it and press
        // its `logout` button.
        main.findViewById<View>(R.id.logout_btn).tap()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout).performClick()

        startedActivity(main, PhoneEnterActivity::class.java)
        assertEquals("", preferences.sessionData)
        // After logout, both the cart and the messages read back from page 0 must be empty, giving
        // the pair 0 to 0.
        assertEquals(0 to 0, stored { it.cartRepository.toPoJoCart().size to it.userRepository.getMessages(0).items.size })
        assertEquals(401, backendRule.status("api/v1/client/finance", token = session))
    }

    @Test
    fun aCallWithAnExpiredSessionLeadsToPhoneEntry() {
        backendRule.signIn(preferences)
        // Replacing the session with a token the backend will not accept makes the app's first
        // call fail on opening.
        preferences.sessionData = "expired"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The message must show in a dialog before `close_btn` can be pressed.
        idleUntil { main.getString(R.string.logout_message) in dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<CustomButton>(R.id.close_btn).callClick()

        val phoneEntry = startedActivity(main, PhoneEnterActivity::class.java)
        // Phone entry is started with the "authorization error" extra set to true, and shows the
        // phone field's icon.
        assertTrue(phoneEntry.intent.getBooleanExtra("authorization error", false))
        assertTrue(phoneEntry.get().findViewById<View>(R.id.phone_et_icon).isShown)
        assertEquals("", preferences.sessionData)
    }
}
