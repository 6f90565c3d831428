package ua.obbevik.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNotificationManager
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.idleUntil
import ua.obbevik.runService
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps

/** Robolectric's notification manager that also keeps every notification posted to it, in order. */
@Implements(NotificationManager::class)
class PostedNotificationsShadow : ShadowNotificationManager() {
    @Implementation
    override fun notify(tag: String?, id: Int, notification: Notification) {
        posted += notification
        super.notify(tag, id, notification)
    }

    companion object {
        val posted = CopyOnWriteArrayList<Notification>()
    }
}

// WorkManager's classes are instrumented so that its clock is the device clock the test moves on.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk", instrumentedPackages = ["androidx.work"], shadows = [PostedNotificationsShadow::class])
class OrderStatusNotificationServiceTest {

    @get:Rule
    val backendRule = BackendRule()
    private val steps = OrderSteps(backendRule)
    private val context = RuntimeEnvironment.getApplication()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What [notification] shows when pulled down. */
    private fun status(notification: Notification) = texts(notification.bigContentView.apply(context, FrameLayout(context)))

    /** What the order's status notification shows now, or null when there is none. */
    private fun shownStatus(): List<String>? = context.getSystemService(NotificationManager::class.java)
        .activeNotifications.firstOrNull()?.notification?.let(::status)

    /** A pickup order sent in cash: the payment step asks for the order's status service. */
    private fun placedOrder(): Intent {
        backendRule.signIn(steps.preferences)
        PostedNotificationsShadow.posted.clear()
        steps.send(steps.openPayment())
        steps.backToMain()
        return shadowOf(context).nextStartedService
    }

    /** Every status the notification was given while they are checked every three minutes, until the order drops out. */
    private fun statusesUntilDone(): List<List<String>> {
        idleUntil(30_000) {
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES)
            steps.preferences.getActiveOrdersData() == "{}"
        }
        return PostedNotificationsShadow.posted.map(::status)
    }

    @Test
    fun orderStatusNotificationFollowsTheBackendUntilTheOrderIsDone() {
        runService<OrderStatusNotificationService>(placedOrder())
        assertEquals(listOf("Замовлення на самовивіз", "Готується"), shownStatus())

        val seen = statusesUntilDone()
        assertTrue(listOf("Замовлення на самовивіз", "Запаковано й чекає на вас") in seen)
        assertEquals(null, shownStatus())
    }

    @Test
    fun statusCheckAfterTheServiceWasGoneTakesUpTheOrdersItSaved() {
        // The service ran and was destroyed (the app's process ended); its check stays scheduled.
        Robolectric.buildService(OrderStatusNotificationService::class.java, placedOrder()).create().startCommand(0, 1).destroy()
        System.setProperty("robolectric.bindRealServices", "true")
        try {
            assertTrue(listOf("Замовлення на самовивіз", "Запаковано й чекає на вас") in statusesUntilDone())
        } finally {
            System.clearProperty("robolectric.bindRealServices")
        }
    }
}
