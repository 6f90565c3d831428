package ua.obbevik.service

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLooper
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.idleUntil
import ua.obbevik.runService
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps

// WorkManager's classes are instrumented so that its clock is the device clock the test moves on.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk", instrumentedPackages = ["androidx.work"])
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

    /** What the order's status notification shows when pulled down, or null when there is none. */
    private fun shownStatus(): List<String>? = context.getSystemService(NotificationManager::class.java)
        .activeNotifications.firstOrNull()?.notification?.bigContentView?.apply(context, FrameLayout(context))?.let(::texts)

    /** A pickup order sent in cash: the payment step asks for the order's status service. */
    private fun placedOrder(): Intent {
        backendRule.signIn(steps.preferences)
        steps.send(steps.openPayment())
        steps.backToMain()
        return shadowOf(context).nextStartedService
    }

    /** The statuses the notification shows while they are checked every three minutes, until the order drops out. */
    private fun statusesUntilDone(): List<List<String>?> {
        val seen = mutableListOf<List<String>?>()
        idleUntil(30_000) {
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES)
            shownStatus().also { if (it != seen.lastOrNull()) seen += it }
            steps.preferences.getActiveOrdersData() == "{}"
        }
        return seen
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
