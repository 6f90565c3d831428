/*
 * Tests where SplashActivity sends the user. A fresh install goes to the map, a client with
 * finished registration to MainActivity, and one with unfinished registration back to
 * EditUserActivity. An app link opens the menu as a guest. launch builds the splash with no intent
 * data, while the link test builds its own with a custom-scheme URI.
 */
package ua.obbevik.view.splash

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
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
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.service.DownloadDataService
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.shop_map.MainMapActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun freshInstallStartsAtTheMap() {
        // With nothing stored, the splash must start MainMapActivity.
        startedActivity(launch(), MainMapActivity::class.java)
    }

    @Test
    fun finishedRegistrationStartsAtMainWithTheBackendsMenu() {
        backendRule.signIn(preferences)
        val main = startedActivity(launch(), MainActivity::class.java).get()
        // The catalogue comes in through the service that MainActivity starts.
        val download = shadowOf(main).nextStartedService
        assertTrue(download.component!!.className == DownloadDataService::class.java.name)
        // Robolectric does not run started services by itself, so the test runs the download
        // service by hand. Only after that can the menu tab show the backend's catalogue item.
        runIntentService(download)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.menu
        idleUntil { "Роли" in main.visibleTexts() }
    }

    @Test
    fun unfinishedRegistrationResumesAtItsForm() {
        backendRule.signIn(preferences)
        // Clearing the flag after signIn reproduces a client who left the registration form
        // unfinished.
        preferences.isRegistrationFinished = false
        val edit = startedActivity(launch(), EditUserActivity::class.java).get()
        idleUntil { "Пропустити" in edit.visibleTexts() }
    }

    @Test
    fun obbevikLinkOpensTheMenuAsGuestAlsoAfterTheFirstTime() {
        // Run twice, because the link must also work after the first launch has consumed the
        // first-login state, which the final assertion checks is false.
        repeat(2) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("obbevik://menu"))
            val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
            val main = startedActivity(splash, MainActivity::class.java).get()
            assertTrue(main.intent.getBooleanExtra("is guest", false))
            idleUntil { main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId == R.id.menu }
        }
        assertFalse(preferences.firstLogin)
    }
}
