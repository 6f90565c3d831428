/*
 * Takes a signed-in client through one paid order and back to the main screen. Then it checks the
 * rate-us dialog found there under the tag "dialog": its rate button opens the app's own store
 * page with a VIEW intent, and the needRate preference ends up false.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.idleUntil
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class RateUsInStoreDialogFragmentTest {

    @get:Rule
    val backendRule = BackendRule()
    private val steps = OrderSteps(backendRule)

    @Test
    fun afterTheFirstOrderTheStorePageIsOffered() {
        backendRule.signIn(steps.preferences)
        steps.send(steps.openPayment())
        val main = steps.backToMain()
        // Runs the main looper until a fragment of this type sits under the tag "dialog". The safe
        // cast keeps waiting, rather than failing, while the tag is empty or holds another kind.
        val dialog = awaitValue { main.supportFragmentManager.findFragmentByTag("dialog") as? RateUsInStoreDialogFragment }
        // The fragment can be found before its Dialog shows, and requireDialog below needs that
        // Dialog to exist.
        idleUntil { dialog.dialog?.isShowing == true }

        dialog.requireDialog().findViewById<CustomButton>(R.id.rate_btn).callClick()
        val store = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ua.obbevik", store.dataString)
        assertFalse(steps.preferences.needRate)
    }
}
