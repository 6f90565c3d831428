/*
 * Checks the inbox of a signed-in client. Extra messages put on the backend raise the unread badge
 * on home, and NotificationsActivity loads them ten at a time as the list scrolls. Opening a
 * message marks it read both on screen and on the backend. The test hands the inbox's result back
 * to MainActivity by hand, and that is when the badge is refreshed.
 */
package ua.obbevik.view.main.home.notifications

import android.app.Activity
import android.view.View
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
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
import ua.obbevik.tap
import ua.obbevik.startedActivity
import ua.obbevik.stored
import ua.obbevik.view.main.MainActivity

@RunWith(AppTestRunner::class)
class NotificationsActivityTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun messagesComePageByPageAndOpeningOneLowersTheUnreadCountOnHome() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ObbevikPreferences(context)
        backendRule.signIn(preferences)
        // With the welcome message, 12 unread: a page of 10 and one of 2.
        repeat(11) { backendRule.backend.message("+380501234567", "Повідомлення $it", "Текст $it") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val count = main.findViewById<ToggleButton>(R.id.toggle_messages_count)
        // Both the checked state and the text come from the backend's count, so both must hold
        // before going on.
        idleUntil { count.isChecked && count.text == "12" }

        main.findViewById<View>(R.id.l_notifications).tap()
        val inbox = startedActivity(main, NotificationsActivity::class.java).get()
        val list = inbox.findViewById<RecyclerView>(R.id.rv_notifications)
        idleUntil { list.adapter?.itemCount == 10 }
        // Reaching the last item of the first page asks for the next one, bringing 10 + 2 = 12.
        list.scrollToPosition(9)
        idleUntil { list.adapter?.itemCount == 12 }
        // The first page is kept on the device.
        assertEquals(10, stored { it.userRepository.getMessages(0).items.size })

        val first = list.getChildAt(0)
        first.performClick()
        // The unread mark disappears on the click itself, before the backend answers.
        assertEquals(View.GONE, first.findViewById<View>(R.id.img_unread).visibility)
        // The read reaches the backend before the user goes back.
        idleUntil { backendRule.request("api/v1/client/messages/counts", token = preferences.sessionData) == """{"unreadCount":11}""" }
        inbox.finish()
        // Delivers the inbox's cancelled result to MainActivity, whose refresh brings the badge
        // down from 12 to 11.
        shadowOf(main).receiveResult(inbox.intent, Activity.RESULT_CANCELED, null)
        idleUntil { count.text == "11" }
    }
}
