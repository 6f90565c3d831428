/*
 * Checks that the bonus info opened from the home screen shows the same balance as the home card.
 * Two sign-ins produce a balance of 50, and both views must show it.
 */
package ua.obbevik.view.main.profile.bonus.info

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.view.main.MainActivity

@RunWith(AppTestRunner::class)
class BonusInfoFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun homesInfoButtonShowsTheBalanceTheCardShows() {
        backendRule.signIn(preferences, "+380500000001")
        // The second sign-in passes the referral code the first one left in preferences, so
        // `myRefCode` must be read only after the first call.
        backendRule.signIn(preferences, referralCode = preferences.myRefCode!!)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.findViewById<TextView>(R.id.number).text == "50" }

        main.findViewById<View>(R.id.info_btn).tap()
        idleUntil { main.findViewById<View>(R.id.bonus_container)?.isShown == true }
        // The info panel's own text must match the "50" the card showed before the tap.
        assertEquals("50", main.findViewById<TextView>(R.id.bonuses).text)
    }
}
