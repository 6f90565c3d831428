/*
 * Opens the main screen from a push about completed pickup order 1001 for a signed-in client and
 * checks the star dialog it shows. Tapping rate without touching the stars leads to the comment
 * screen, and its reason and text reach the backend with rating 5. Three stars open no screen and
 * send no rating.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.idleUntil
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class RateUsStarsDialogFragmentTest {

    @get:Rule
    val backendRule = BackendRule()
    private val steps = OrderSteps(backendRule)

    /** The push that tells of a finished pickup order opens the app, which asks for stars. */
    private fun ratingAsked(): Pair<MainActivity, View> {
        backendRule.signIn(steps.preferences)
        steps.orderedElsewhere()
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtras(bundleOf("type" to "completed", "order" to "1001", "delivery" to "pickup"))
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // Advances the main looper by 200 ms so the dialog gets added. The hard cast then fails
        // the test if nothing, or another fragment, sits under "dialog".
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val dialog = main.supportFragmentManager.findFragmentByTag("dialog") as RateUsStarsDialogFragment
        return main to dialog.requireDialog().window!!.decorView
    }

    @Test
    fun starsAndThenReasonsWithACommentReachTheBackend() {
        val (main, dialog) = ratingAsked()
        // The stars are left untouched here; the backend is then expected to hold rating 5.
        dialog.findViewById<CustomButton>(R.id.rate_btn).callClick()
        // Fails unless the next activity started is the comment screen.
        val comment = startedActivity(main, WriteCommentActivity::class.java).get()
        comment.findViewById<View>(R.id.btn_cold_food).performClick()
        comment.findViewById<EditText>(R.id.comment).setText("Роли охололи")
        comment.findViewById<CustomButton>(R.id.continue_btn).callClick()
        // The main screen only sees the comment screen's result once it is handed over here.
        returnResult(comment, main)

        // Polls the backend's order until its rating has a non-null comment, so the checks below
        // see the whole rating.
        idleUntil { steps.order(1001)["rating"]?.asJsonObject?.get("comment")?.isJsonNull == false }
        val rating = steps.order(1001)["rating"].asJsonObject
        assertEquals(5, rating["rating"].asInt)
        // Under the "uk" qualifier, the reason sent is the Ukrainian label of the cold-food
        // button.
        assertEquals("[\"Холодна їжа\"]", rating["reasons"].toString())
        assertEquals("Роли охололи", rating["comment"].asString)
    }

    @Test
    fun lowRatingIsNotSentAndAsksForNoComment() {
        val (main, dialog) = ratingAsked()
        // The third star inside rating_1 gives a three-star rating.
        dialog.findViewById<View>(R.id.rating_1).findViewById<View>(R.id.star_3).performClick()
        dialog.findViewById<CustomButton>(R.id.rate_btn).callClick()
        // One second of looper time lets any screen start or backend send happen before the checks
        // that neither did.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(steps.order(1001).has("rating"))
    }
}
