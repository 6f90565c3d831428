/*
 * Tests the profile screen of a signed-in client: the news-subscription switch, account deletion,
 * and recreating the activity while the delete sheet is open. openProfile signs in through
 * BackendRule, builds MainActivity and keeps its controller in screen so a test can recreate it.
 * It then opens the profile from the profile tab. Results are checked both in ObbevikPreferences
 * and by asking the backend for the profile with the session token.
 */
package ua.obbevik.view.main.profile.profile_info

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class ProfileInfoFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    /**
     * Assigned only by openProfile; reading it before openProfile has run throws, because the
     * property is lateinit.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /** A signed-in client's profile, opened from the profile tab. */
    private fun openProfile(): MainActivity {
        backendRule.signIn(preferences)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        idleUntil { main.getString(R.string.profile) in main.visibleTexts() }
        main.clickOn(main.getString(R.string.profile))
        // The test takes the not-selected placeholder text as the sign that the profile screen is
        // showing.
        idleUntil { main.getString(R.string.not_selected) in main.visibleTexts() }
        return main
    }

    private fun profileOnBackend(session: String) = backendRule.request("api/v1/client/profile", token = session)

    @Test
    fun newsSubscriptionSwitchIsSaved() {
        val main = openProfile()
        // The profile starts subscribed. After one click on the switch's inner item view, the
        // backend's flag is polled until it reads false, because the change reaches the backend
        // later than the click.
        assertTrue(profileOnBackend(preferences.sessionData).contains("\"isSubscribeToNews\":true"))
        main.findViewById<View>(R.id.settings_switch).findViewById<View>(R.id.item).performClick()
        idleUntil { profileOnBackend(preferences.sessionData).contains("\"isSubscribeToNews\":false") }
    }

    @Test
    fun deletingTheAccountEndsTheSessionAndReturnsToPhoneEntry() {
        val main = openProfile()
        // The token is kept before deleting, since deletion must clear it from preferences while
        // the backend must then answer 401 for that old token.
        val session = preferences.sessionData
        main.findViewById<CustomButton>(R.id.btnDeleteAccount).callClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The delete button inside the latest shown dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()

        val phoneEntry = startedActivity(main, PhoneEnterActivity::class.java).get()
        assertTrue(phoneEntry.findViewById<View>(R.id.phone_et_icon).isShown)
        assertEquals("", preferences.sessionData)
        assertEquals(401, backendRule.status("api/v1/client/profile", token = session))
    }

    @Test
    fun theScreenTurnsWhileTheDeleteSheetIsOpenAndTheAccountStays() {
        openProfile().findViewById<CustomButton>(R.id.btnDeleteAccount).callClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Recreating the activity with the sheet open must neither delete the account nor drop the
        // session. The token must stay equal and the backend must still answer 200 for the
        // profile.
        val session = preferences.sessionData
        screen.recreate()
        assertEquals(session, preferences.sessionData)
        assertEquals(200, backendRule.status("api/v1/client/profile", token = session))
    }
}
