/*
 * Feeds MyFirebaseMessagingService RemoteMessages built the way FCM delivers them. It checks the
 * notification posted and what tapping it opens in MainActivity. It also checks that a data-only
 * message is broadcast locally and that the stored FCM token reaches the backend. BackendRule
 * supplies the backend and the sign-in. The helpers chain: receive returns the posted notification
 * by its title, and tap launches MainActivity with the intent saved in that notification's
 * PendingIntent, then lets the main looper run.
 */
package ua.obbevik.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.startedActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.profile.comment.CommentsActivity
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @get:Rule
    val backendRule = BackendRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Hands a message with a notification part and [data] to the service, as Firebase does, and gives what it posts. */
    private fun receive(title: String, data: Map<String, String>): Notification {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The gcm.n. keys carry the title and body of the notification part. Merging them with
        // data gives one message both parts.
        service.onMessageReceived(RemoteMessage.Builder("obbevik@fcm.googleapis.com")
            .setData(data + mapOf("gcm.n.e" to "1", "gcm.n.title" to title, "gcm.n.body" to "Торкніться, щоб відкрити")).build())
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Notifications posted earlier in the same test stay posted, so the one wanted is picked
        // by title.
        return posted.first { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    /** Taps [notification]: the app opens with its intent and acts on it. */
    private fun tap(notification: Notification): MainActivity {
        // setup() takes the activity through creation and resume with the tapped notification's
        // intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // One second of main-looper time lets the work queued while handling the intent run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main
    }

    @Test
    fun aProductPushShowsItsNotificationAndOpensTheDish() {
        backendRule.signIn(ObbevikPreferences(context))
        // The menu is on the device from an earlier start.
        val earlier = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This runs the service MainActivity started, so the dish is already stored when the push
        // arrives.
        runIntentService(shadowOf(earlier).nextStartedService)

        // A product push carries the dish id, 112. Tapping it is expected to start
        // DishDetailActivity.
        val main = tap(receive("Новинка в меню", mapOf("type" to "product", "id" to "112")))
        val dish = startedActivity(main, DishDetailActivity::class.java).get()
        // This waits until the dish screen shows the dish name, which only appears once it has
        // read dish 112.
        idleUntil { "Запечений з вугрем" in dish.visibleTexts() }
    }

    @Test
    fun orderStatusNewsAndReviewReplyPushesOpenTheirScreens() {
        backendRule.signIn(ObbevikPreferences(context))
        val orders = tap(receive("Замовлення №1001 готується", mapOf("type" to "new_state", "id" to "1001")))
        // The activity's primary navigation fragment is the NavHostFragment. Its child manager's
        // primary fragment is the destination on screen.
        val shown = (orders.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        assertTrue(shown is HistoryDetailsFragment)
        // The order id from the push reaches the fragment as its "id" argument.
        assertEquals("1001", shown!!.requireArguments().getString("id"))

        val news = tap(receive("Новина", mapOf("type" to "news", "id" to "2")))
        val detail = startedActivity(news, NewsDetailActivity::class.java).get()
        // The news screen is checked by the news text it shows.
        idleUntil { "Спробуйте запечений рол з вугрем і унагі соусом." in detail.visibleTexts() }

        // The review reply carries no id; only the start of CommentsActivity is looked for.
        startedActivity(tap(receive("Вам відповіли", mapOf("type" to "review_reply"))), CommentsActivity::class.java)
    }

    @Test
    fun aDataOnlyMessageShowsNoNotificationAndIsBroadcastToTheOpenScreens() {
        // This is written by the receiver below on delivery and polled until set.
        var received: Bundle? = null
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received = intent.getBundleExtra("data") }
        }, IntentFilter("NewsUpdateService"))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Without the gcm.n. keys this is a data-only message.
        service.onMessageReceived(RemoteMessage.Builder("obbevik@fcm.googleapis.com")
            .setData(mapOf("type" to "in_transit", "id" to "1001", "status" to "Готується, чекайте")).build())
        // Delivery is polled rather than read at once.
        idleUntil { received != null }
        assertEquals("1001", received!!.getString("id"))
        assertEquals("Готується, чекайте", received!!.getString("status"))
        // A data-only message must leave the notification manager empty.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theTokenReachesTheBackendWhenTheUserIsSignedIn() {
        // The token is stored before the sign-in and before MainActivity starts.
        deviceHasFcmToken("fcm-token-1")
        backendRule.signIn(ObbevikPreferences(context))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // This passes once the backend holds the stored token for the signed-in phone number.
        idleUntil { backendRule.backend.fcmToken("+380501234567") == "fcm-token-1" }
    }

    /** Puts [token] where Firebase keeps the token of a device that registered before (no FCM server here). */
    private fun deviceHasFcmToken(token: String) {
        // This takes the first declared method with that name, whatever its parameters, and opens
        // it to reflection so non-public methods can be called. A null target calls it statically.
        fun call(on: Any?, type: Class<*>, name: String, vararg args: Any?) =
            type.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(on, *args)
        // The token store is obtained through FirebaseMessaging's static getStore for this
        // context.
        val store = call(null, FirebaseMessaging::class.java, "getStore", context)!!
        val sender = call(null, Class.forName("com.google.firebase.messaging.Metadata"), "getDefaultSenderId", FirebaseApp.getInstance())
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        // saveToken is passed the subtype, the default sender id, the token and the app's
        // versionCode as a string, in that order.
        call(store, store.javaClass, "saveToken", call(FirebaseMessaging.getInstance(), FirebaseMessaging::class.java, "getSubtype"), sender, token, version)
    }
}
