/*
 * Checks the referral block in MainActivity for a signed-in client. The shown invitation link must
 * carry the client's own referral code in its link query parameter. The copy action must put
 * exactly that link on the clipboard and show the copied toast. Sharing must start a chooser whose
 * wrapped intent ends its text with the link.
 */
package ua.obbevik.view.main.profile.referral

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.tap
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.view.main.MainActivity

@RunWith(AppTestRunner::class)
class ReferralFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun invitationLinkCarriesTheUsersCodeAndIsCopiedAndShared() {
        backendRule.signIn(preferences)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.referralProgramBlock).tap()
        // Waits until the link view exists and holds non-empty text, since the link fills in after
        // the block is tapped.
        val link = awaitValue { main.findViewById<TextView>(R.id.deepLinkTV)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("https://shop.example/?invitedby=${preferences.myRefCode}", Uri.parse(link).getQueryParameter("link"))

        main.findViewById<View>(R.id.copyTV).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(main.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())

        main.findViewById<CustomButton>(R.id.shareBtn).callClick()
        // The share button starts a chooser, and the real share intent sits in its EXTRA_INTENT.
        // Its text must end with a space followed by the link.
        val chooser = awaitValue { shadowOf(main).nextStartedActivity }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" $link"))
    }
}
