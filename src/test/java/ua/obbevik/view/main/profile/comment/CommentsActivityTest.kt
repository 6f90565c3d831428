/*
 * Covers the reviews screen: paging, writing a review, and refusing a guest. The signed-in test
 * waits for a first page of ten reviews, one with a shop reply. It scrolls to the bottom to load
 * an eleventh, then writes a review in `WriteCommentActivity`, first blank and then real. A new
 * reviews screen must show the written text. The guest test enters from the info tab and expects a
 * sign-in dialog with no activity started.
 */
package ua.obbevik.view.main.profile.comment

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.CustomButton
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.tap
import ua.obbevik.returnResult
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class CommentsActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    private val preferences = ObbevikPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun reviewsWithRepliesComePageByPageAndAWrittenOneIsSent() {
        backendRule.signIn(preferences)
        // As a push with a reply to a review opens them.
        val reviews = Robolectric.buildActivity(CommentsActivity::class.java).setup().get()
        val list = reviews.findViewById<RecyclerView>(R.id.comment_recycler)
        // The first page holds exactly ten items; the eleventh exists on the backend and comes
        // only with the next page.
        idleUntil { list.adapter!!.itemCount == 10 }
        assertTrue("Дякуємо, Олено! Чекаємо знову." in reviews.visibleTexts())
        val scroll = reviews.findViewById<NestedScrollView>(R.id.scroll_view)
        // Scrolling the `NestedScrollView` by its child's full height brings the list's end on
        // screen, which is what loads page two.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        idleUntil { list.adapter!!.itemCount == 11 }

        reviews.findViewById<View>(R.id.write_btn).tap()
        val write = startedActivity(reviews, WriteCommentActivity::class.java)
        val text = write.get().findViewById<EditText>(R.id.comment)
        val send = write.get().findViewById<CustomButton>(R.id.continue_btn)
        // Blank text is refused at once: nothing goes out, so no progress shows.
        text.setText("  ")
        send.callClick()
        write.get().supportFragmentManager.executePendingTransactions()
        // No "progress" fragment after the pending transactions have run shows that the blank text
        // was refused before any request.
        assertNull(write.get().supportFragmentManager.findFragmentByTag("progress"))
        text.setText("Швидка доставка, дякую!")
        send.callClick()
        idleUntil { write.get().isFinishing }
        // The written text is confirmed on the reviews screen only after `WriteCommentActivity`'s
        // result is handed back.
        returnResult(write.get(), reviews)
        idleUntil { "Відгук надіслано" in reviews.visibleTexts() }
        // A new screen loads the list again, so finding the text there shows the review was kept,
        // not just drawn locally.
        val again = Robolectric.buildActivity(CommentsActivity::class.java).setup().get()
        idleUntil { again.visibleTexts().contains("Швидка доставка, дякую!") }
    }

    @Test
    fun aGuestIsAskedToSignInBeforeWriting() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.info
        idleUntil { "Відгуки" in main.visibleTexts() }
        clickOn(main.window.decorView, "Відгуки")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the app takes no tap in its first half second
        main.findViewById<View>(R.id.write_btn).performClick()
        // `awaitValue` keeps the wait going until the fragment under `BaseFragment.DIALOG_TAG`
        // exists, then hands it back non-null.
        val dialog = awaitValue { main.supportFragmentManager.findFragmentByTag(BaseFragment.DIALOG_TAG) as DialogFragment? }
        idleUntil { "Увійдіть, щоб залишити відгук" in visibleTexts(dialog.dialog!!.window!!.decorView) }
        // The guest's tap must open no writing screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
