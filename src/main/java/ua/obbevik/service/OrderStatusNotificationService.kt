/*
 * Keeps one ongoing notification per tracked order up to date and keeps the service in the
 * foreground while orders are tracked. Intents handled in onStartCommand start, update or stop
 * tracking an order, or ask for a status check. A check fetches each tracked order's status from
 * ProductRepository on a single-thread dispatcher, applies the result on the main thread, and
 * schedules a one-time OrderStatusCheckInitiatorWorker job three minutes later. Three maps keyed
 * by order id hold the notification id, delivery type and last drawn status. The id and type maps
 * are saved to ObbevikPreferences as JSON and reloaded in onCreate.
 */
package ua.obbevik.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson

import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import ua.obbevik.ObbeVikApplication
import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.internal.di.Injector
import ua.obbevik.view.main.MainActivity
import ua.obbevik.worker.OrderStatusCheckInitiatorWorker

/**
 * Started with intents and also bindable. Order state lives only in this instance's maps, so every
 * path that changes them runs on the main thread.
 */
class OrderStatusNotificationService : Service() {

    companion object {
        const val ORDER_STATUS_CHANNEL_NAME = "Order status channel"
        const val ORDER_STATUS_CHANNEL_ID = "order_status_info_channel"
        const val ORDER_STATUS_CHANNEL_DESCRIPTION =
            "Notification channel for special 'Order status' notification displaying"

        /**
         * The value of the ORDER_STATUS_ACTION extra picks the branch in onStartCommand.
         * ORDER_STATUS_ACTION_PROGRESS_ACTION is used twice: as an action value and as the key of
         * the status extra.
         */
        const val ORDER_STATUS_ACTION = "requested_service_action"
        const val ORDER_STATUS_ACTION_PROGRESS_ACTION = "order_progress_value"
        const val ORDER_STATUS_ACTION_PROGRESS_START = "order_created"
        const val ORDER_STATUS_ACTION_PROGRESS_STOP = "order_finished"
        const val ORDER_STATUS_ACTION_CHECK = "order_check_requested"

        /**
         * Extra keys for the order id and the delivery type, read in onStartCommand.
         */
        const val ORDER_ID_VALUE = "order_id"
        const val ORDER_DELIVERY_TYPE = "delivery_type"
    }


    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var inAppStorage: ObbevikPreferences


    /**
     * Set in createChannel, which onCreate calls before anything else can use it.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Repository calls run one at a time, in the order they were launched. onDestroy closes this
     * dispatcher, which stops its thread.
     */
    private val serviceDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val serviceScope = CoroutineScope(serviceDispatcher + CoroutineName("serviceScope"))
    /**
     * The keys are the tracked orders. Checks iterate over them, and the map size decides how
     * displayNotification and removeActiveOrderNotification treat foreground state.
     */
    private val notificationsIds: HashMap<String, Int> = hashMapOf()
    /**
     * Delivery type per order. A missing value is treated as "courier", and any other value is
     * drawn as pick-up.
     */
    private val notificationOrderType: HashMap<String, String> = hashMapOf()
    /**
     * Last status drawn per order, used to skip redraws. It is not persisted, so after a restore
     * the first status received always redraws.
     */
    private val notificationOrderStatus: HashMap<String, String> = hashMapOf()

    private val gsonSerializer = Gson()

    // Delay between order status checks, in minutes
    private val ORDER_STATUS_CHECK_INTERVAL = 3L


    /**
     * Created once in onCreate, so every bind receives the same binder.
     */
    private lateinit var serviceBinder: IBinder


    override fun onCreate() {
        super.onCreate()
        // Injection must come first because restoreOrdersData reads inAppStorage.
        Injector.getApplicationComponent().inject(this)
        serviceBinder = OrderStatusNotificationServiceBinder()
        // Creates the channel and fetches notificationManager before any notification can be
        // posted.
        createChannel(
            this,
            ORDER_STATUS_CHANNEL_ID,
            ORDER_STATUS_CHANNEL_NAME,
            ORDER_STATUS_CHANNEL_DESCRIPTION
        )
        // Reloads orders tracked by an earlier instance, for example after a START_STICKY restart.
        restoreOrdersData()
    }


    override fun onDestroy() {
        // Saves before teardown so the tracked orders survive. After close, coroutines already
        // launched on serviceScope have no thread to run on.
        saveOrdersData()
        serviceDispatcher.close()
        super.onDestroy()
    }


    /**
     * Bound clients get the binder, whose service property exposes checkOrderStatuses.
     */
    override fun onBind(intent: Intent?): IBinder {
        return serviceBinder
    }


    /**
     * Reads all extras up front; each branch uses only the ones it needs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.apply {
            val serviceAction = getStringExtra(ORDER_STATUS_ACTION)
            val deliveryType = getStringExtra(ORDER_DELIVERY_TYPE)
            val orderStatus = getStringExtra(ORDER_STATUS_ACTION_PROGRESS_ACTION)
            val orderId = getStringExtra(ORDER_ID_VALUE) ?: ""
            serviceAction?.apply {
                when (this) {
                    ORDER_STATUS_ACTION_PROGRESS_START -> {
                        // The notification id comes from the order id's hash code, so the same
                        // order always maps to the same id across restarts.
                        notificationsIds[orderId] = orderId.hashCode()
                        // A null delivery type becomes "courier" here and again in
                        // displayIfStatusChanged.
                        notificationOrderType[orderId] = deliveryType ?: "courier"
                        displayIfStatusChanged(orderId, orderStatus, deliveryType)
                        // Starts the polling chain. Later checks reschedule themselves from
                        // checkActiveOrdersStatuses.
                        scheduleOrderStatusCheck()
                    }

                    // Does not add the order to notificationsIds, so it relies on an earlier START
                    // for the same id. Without one, displayNotification looks the id up and falls
                    // back to -1.
                    ORDER_STATUS_ACTION_PROGRESS_ACTION -> {
                        notificationOrderType[orderId] = deliveryType ?: "courier"
                        displayIfStatusChanged(orderId, orderStatus, deliveryType)
                    }

                    // Drops the order's notification and all of its state, then persists the
                    // remaining orders.
                    ORDER_STATUS_ACTION_PROGRESS_STOP -> {
                        removeActiveOrderNotification(orderId)
                    }

                    // Same entry point that bound clients reach through checkOrderStatuses.
                    ORDER_STATUS_ACTION_CHECK -> checkActiveOrdersStatuses()
                }
            }
        }
        // The system may recreate the service with a null intent. The intent?.apply block skips
        // that case, and onCreate restores the saved orders.
        return START_STICKY
    }


    /**
     * Public so a bound client holding the service from the binder can trigger a check.
     */
    fun checkOrderStatuses() {
        checkActiveOrdersStatuses()
    }


    /**
     * Launches one coroutine per order tracked at call time. The network call runs on
     * serviceDispatcher, and the maps and notifications are touched only inside the Main block.
     */
    private fun checkActiveOrdersStatuses() {
        notificationsIds.keys.forEach { orderId ->
            serviceScope.launch {
                try {
                    // Any exception here, including a parsing failure, falls through to the catch
                    // and schedules a retry.
                    val orderData = productRepository.getOrderStatusData(orderId)
                    // Switches to the main thread so the maps are not changed from the worker
                    // thread while onStartCommand reads them.
                    launch(Dispatchers.Main) {
                        val deliveryType = notificationOrderType[orderId] ?: "courier"
                        when (orderData) {
                            "000000003", "000000004", "000000005", "000000006" -> {
                                // These four statuses keep the order tracked. A redraw happens
                                // only when the status differs from the last one drawn.
                                val notificationStatus = notificationOrderStatus[orderId]
                                if (orderData != notificationStatus) {
                                    notificationOrderStatus[orderId] = orderData
                                    displayNotification(
                                        orderId = orderId,
                                        orderType = deliveryType,
                                        orderStatus = orderData
                                    )
                                }
                                // Every order's result reschedules, but REPLACE keeps only one
                                // pending job. With three orders, the job runs 3 minutes after the
                                // last of the three calls.
                                scheduleOrderStatusCheck()
                            }

                            "000000008", "000000009" -> {
                                // Stops tracking without rescheduling. Other tracked orders
                                // reschedule through their own results.
                                removeActiveOrderNotification(orderId)
                            }

                            else -> scheduleOrderStatusCheck()
                        }
                    }
                } catch (e: Exception) {
                    // A failed fetch still keeps polling alive.
                    scheduleOrderStatusCheck()
                }
            }
        }
    }


    /**
     * Used for intent-driven updates. A null status defaults to "000000003", so a START without a
     * status draws the first courier or pick-up stage.
     */
    private fun displayIfStatusChanged(orderId: String, orderStatus: String?, deliveryType: String?) {
        val notificationStatus = notificationOrderStatus[orderId]
        // If the same status is already drawn, nothing is rebuilt or re-posted.
        val orderCurrentStatus: String = orderStatus ?: "000000003"
        if (orderCurrentStatus != notificationStatus) {
            notificationOrderStatus[orderId] = orderCurrentStatus
            displayNotification(
                orderId = orderId,
                orderType = deliveryType ?: "courier",
                orderStatus = orderCurrentStatus
            )
        }
    }


    /**
     * Schedules the next check as unique work, so repeated calls in the same interval collapse
     * into one pending job.
     */
    private fun scheduleOrderStatusCheck() {
        // 3 × 60 × 1000 = 180000 ms between checks.
        val repeatCheckMilliSeconds: Long = ORDER_STATUS_CHECK_INTERVAL * 60 * 1000L
        // A fresh id per request. Uniqueness comes from the work name, and REPLACE cancels the
        // earlier pending job with that name.
        val recheckId = UUID.randomUUID()
        val myWorkBuilder = OneTimeWorkRequest.Builder(
            OrderStatusCheckInitiatorWorker::class.java
        )
        val myWorkRequest: OneTimeWorkRequest =
            myWorkBuilder.setInitialDelay(
                repeatCheckMilliSeconds,
                TimeUnit.MILLISECONDS
            ).setId(recheckId).build()
        // The worker class receives the delay; the service itself holds no timer.
        WorkManager
            .getInstance(this@OrderStatusNotificationService)
            .beginUniqueWork(
                "OrderStatusCheckInitiatorWorker",
                ExistingWorkPolicy.REPLACE,
                myWorkRequest
            )
            .enqueue()
    }


    /**
     * Returns the removed delivery type, or null if the order was not tracked. The size check
     * counts the order itself, so "> 1" means other orders remain.
     */
    private fun removeActiveOrderNotification(orderId: String): String? {
        if (notificationsIds.size > 1) {
            val activeProgressNotificationID = notificationsIds[orderId] ?: -1
            // Reads what is currently shown to find whether this order's notification is the
            // service's foreground one.
            val shownNotifications = notificationManager.activeNotifications
            val isForegroundNotification = shownNotifications.any {
                it.id == activeProgressNotificationID &&
                    (it.notification.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0
            }
            if (isForegroundNotification) {
                // The foreground notification cannot be cancelled by id, so another tracked
                // order's notification takes over the foreground state, which drops this one.
                val nextNotification = shownNotifications.firstOrNull {
                    it.id != activeProgressNotificationID && notificationsIds.containsValue(it.id)
                }
                if (nextNotification != null) {
                    startForeground(nextNotification.id, nextNotification.notification)
                } else {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
            }
            // After a foreground hand-off the old notification is no longer foreground, so
            // cancelling by id removes it.
            notificationManager.cancel(activeProgressNotificationID)
        } else {
            // With at most this one order tracked, its notification is the foreground one, and
            // removing foreground state also removes the notification.
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        // Cleanup happens in both branches, so checks stop polling this order.
        notificationsIds.remove(orderId)
        notificationOrderStatus.remove(orderId)
        // Persists straight away so a restart does not restore a finished order.
        saveOrdersData()
        return notificationOrderType.remove(orderId)
    }


    /**
     * Importance defaults to HIGH, matching the PRIORITY_HIGH set on each notification for older
     * Android versions.
     */
    private fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String,
        importanceLevel: Int = NotificationManager.IMPORTANCE_HIGH
    ) {
        // The cast matches the type the platform returns for NOTIFICATION_SERVICE.
        notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Channels exist only from API 26. On older versions only the manager is fetched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = channelName
            val descriptionText = channelDescription
            val mChannel = NotificationChannel(channelId, name, importanceLevel)
            mChannel.description = descriptionText
            notificationManager.createNotificationChannel(mChannel)
        }
    }


    /**
     * Builds both layouts from the order type and status, then either posts the notification
     * normally or makes it the foreground notification, depending on how many orders are tracked.
     */
    private fun displayNotification(orderId: String, orderType: String, orderStatus: String) {
        logUnlimited("===OrderStatusNotificationService->displayNotification->")
        val notificationRemoteView =
            RemoteViews(packageName, R.layout.order_status_info_notification_layout)
        val notificationSmallRemoteView =
            RemoteViews(packageName, R.layout.order_status_info_small_notification_layout)

        // The request code is the current time truncated to an Int, so successive notifications
        // usually get separate PendingIntents.
        val requestCode = System.currentTimeMillis().toInt()
        val notificationIntent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new one.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        val pendingIntent: PendingIntent
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, requestCode,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, requestCode,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Both layouts get the type label and icon, but only the big layout gets the progress
        // track.
        when (orderType) {
            "courier" -> {
                notificationRemoteView.setTextViewText(
                    R.id.orderTypeLabel, getString(
                        R.string.order_with_delivery_label
                    )
                )
                notificationSmallRemoteView.setTextViewText(
                    R.id.orderTypeLabel, getString(
                        R.string.order_with_delivery_label
                    )
                )
                notificationRemoteView.setImageViewResource(
                    R.id.deliveryTypeImage, R.drawable.order_type_delivery
                )
                notificationSmallRemoteView.setImageViewResource(
                    R.id.deliveryTypeImage, R.drawable.order_type_delivery
                )
                // Shows only the courier progress track in the big layout; the pick-up branch
                // shows the pick-up track instead.
                notificationRemoteView.setViewVisibility(R.id.progressCourierUpView, View.VISIBLE)
                updateOrderProgressViews(notificationRemoteView, orderType, orderStatus)
            }

            else -> {
                notificationRemoteView.setTextViewText(
                    R.id.orderTypeLabel, getString(
                        R.string.order_with_pick_up_label
                    )
                )
                notificationSmallRemoteView.setTextViewText(
                    R.id.orderTypeLabel, getString(
                        R.string.order_with_pick_up_label
                    )
                )
                notificationRemoteView.setImageViewResource(
                    R.id.deliveryTypeImage, R.drawable.order_type_pick_up
                )
                notificationSmallRemoteView.setImageViewResource(
                    R.id.deliveryTypeImage, R.drawable.order_type_pick_up
                )
                notificationRemoteView.setViewVisibility(R.id.progressPickUpView, View.VISIBLE)
                updateOrderProgressViews(notificationRemoteView, orderType, orderStatus)
            }
        }
        // The small layout serves the collapsed and heads-up views, and the big layout the
        // expanded view.
        val notificationBuilder = NotificationCompat.Builder(this, ORDER_STATUS_CHANNEL_ID)
        isMIUI()
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setCustomContentView(notificationSmallRemoteView)
        notificationBuilder.setCustomHeadsUpContentView(notificationSmallRemoteView)
        notificationBuilder.setCustomBigContentView(notificationRemoteView)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setOngoing(true)
        // Asks the system to show the notification at once rather than after the delay it may
        // apply to foreground-service notifications.
        notificationBuilder.foregroundServiceBehavior = NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
        notificationBuilder.setContentIntent(pendingIntent)

        val buildNotification = notificationBuilder.build()
        // With several orders tracked, this order's notification is re-posted under its own id
        // with cancel and notify, and foreground state stays with whichever notification already
        // holds it.
        if (notificationsIds.size > 1) {
            notificationManager.cancel(notificationsIds[orderId] ?: -1)
            notificationManager.notify(notificationsIds[orderId] ?: -1, buildNotification)
        } else {
            // With a single order tracked, an already shown notification is updated in place.
            // Otherwise this notification becomes the foreground one.
            val serviceNotifications = notificationManager.activeNotifications
            val activeOrderNotification = serviceNotifications.firstOrNull { it.id == notificationsIds[orderId] }
            // The order must be tracked and its notification must currently be shown.
            val notificationIsPresent = notificationsIds.containsKey(orderId) && activeOrderNotification != null
            if (notificationIsPresent) {
                notificationManager.notify(notificationsIds[orderId] ?: -1, buildNotification)
            } else {
                // Clears any earlier foreground notification before promoting the new one.
                stopForeground(STOP_FOREGROUND_REMOVE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 startForeground takes a service type, here data sync. It is
                    // called only while ObbeVikApplication reports the app in the foreground;
                    // otherwise nothing is posted for this update.
                    val inBackground = (application as ObbeVikApplication).isApplicationInBackground()
                    if (!inBackground) {
                        startForeground(
                            notificationsIds[orderId] ?: -1,
                            buildNotification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    }
                } else {
                    startForeground(notificationsIds[orderId] ?: -1, buildNotification)
                }
            }
        }
    }


    /**
     * Returns true when the property has a non-empty value, and false on any exception.
     */
    fun isMIUI(): Boolean {
        return try {
            !System.getProperty("ro.miui.ui.version.name").isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Fills the big layout's status label, stage markers and connector images. Completed stages
     * get start_point, the current stage current_point, later stages next_point, and passed
     * connectors tomato instead of gray_cc. Courier has three stages (statuses 3, 5, 6) and
     * pick-up two (3, 5). Any other status leaves the layout defaults.
     */
    private fun updateOrderProgressViews(
        notificationRemoteView: RemoteViews,
        orderType: String,
        orderStatus: String
    ) {
        // Example: courier with "000000005" shows the first marker done, the center current, the
        // end next, the first line tomato and the second line gray_cc.
        if (orderType == "courier") {
            when (orderStatus) {
                "000000003" -> {
                    notificationRemoteView.setTextViewText(R.id.orderStatusLabel, getString(R.string.preparing))
                    notificationRemoteView.setImageViewResource(
                        R.id.ivStartCourier,
                        R.drawable.ic_order_status_current_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivCenterCourier,
                        R.drawable.ic_order_status_next_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivEndCourier,
                        R.drawable.ic_order_status_next_point
                    )
                    notificationRemoteView.setImageViewResource(R.id.ivFirstLineCourier, R.color.gray_cc)
                    notificationRemoteView.setImageViewResource(R.id.ivSecondLineCourier, R.color.gray_cc)
                }

                "000000005" -> {
                    notificationRemoteView.setTextViewText(R.id.orderStatusLabel, getString(R.string.boxed))
                    notificationRemoteView.setImageViewResource(
                        R.id.ivStartCourier, R.drawable.ic_order_status_start_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivCenterCourier,
                        R.drawable.ic_order_status_current_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivEndCourier,
                        R.drawable.ic_order_status_next_point
                    )
                    notificationRemoteView.setImageViewResource(R.id.ivFirstLineCourier, R.color.tomato)
                    notificationRemoteView.setImageViewResource(R.id.ivSecondLineCourier, R.color.gray_cc)
                }

                "000000006" -> {
                    notificationRemoteView.setTextViewText(R.id.orderStatusLabel, getString(R.string.coming_to_you))
                    notificationRemoteView.setImageViewResource(
                        R.id.ivStartCourier,
                        R.drawable.ic_order_status_start_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivCenterCourier, R.drawable.ic_order_status_start_point
                    )
                    notificationRemoteView.setImageViewResource(
                        R.id.ivEndCourier, R.drawable.ic_order_status_current_point
                    )
                    notificationRemoteView.setImageViewResource(R.id.ivFirstLineCourier, R.color.tomato)
                    notificationRemoteView.setImageViewResource(R.id.ivSecondLineCourier, R.color.tomato)
                }
            }
        } else {
            when (orderStatus) {
                "000000003" -> {
                    notificationRemoteView.setTextViewText(R.id.orderStatusLabel, getString(R.string.preparing))
                    notificationRemoteView.setImageViewResource(
                        R.id.ivStartPickUp,
                        R.drawable.ic_order_status_current_point
                    )
                    notificationRemoteView.setImageViewResource(R.id.ivCenterPickUp, R.color.gray_cc)
                    notificationRemoteView.setImageViewResource(
                        R.id.ivEndPickUp,
                        R.drawable.ic_order_status_next_point
                    )
                }

                "000000005" -> {
                    notificationRemoteView.setTextViewText(R.id.orderStatusLabel, getString(R.string.boxed_and_waiting_for_you))
                    notificationRemoteView.setImageViewResource(
                        R.id.ivStartPickUp, R.drawable.ic_order_status_start_point
                    )
                    notificationRemoteView.setImageViewResource(R.id.ivCenterPickUp, R.color.tomato)
                    notificationRemoteView.setImageViewResource(
                        R.id.ivEndPickUp, R.drawable.ic_order_status_current_point
                    )
                }
            }
        }
    }


    /**
     * Notification ids are stored as strings, so an order "A" with id 65 is saved as {"A":"65"}.
     * The types map is saved as it is.
     */
    private fun saveOrdersData() {
        val updatedHashMap: HashMap<String, String> = hashMapOf()
        notificationsIds.entries.forEach { entry ->
            updatedHashMap[entry.key] = "${entry.value}"
        }
        // Both writes go through ObbevikPreferences; restoreOrdersData reads them back in the same
        // shape.
        inAppStorage.updateActiveOrdersData(gsonSerializer.toJson(updatedHashMap))
        inAppStorage.updateActiveOrdersTypes(gsonSerializer.toJson(notificationOrderType))
    }


    /**
     * Rebuilds the id and type maps from the JSON written by saveOrdersData.
     */
    private fun restoreOrdersData() {
        // In onCreate the maps are freshly built and empty, so the restore always runs there.
        if (notificationsIds.isEmpty()) {
            val ordersData = inAppStorage.getActiveOrdersData()
            val ordersTypes = inAppStorage.getActiveOrdersTypes()

            // Gson parses into a generic Map. The values are read back as text and converted with
            // toInt.
            val serializedData = gsonSerializer.fromJson(ordersData, Map::class.java) as Map<String, String>
            val serializedTypes = gsonSerializer.fromJson(ordersTypes, Map::class.java) as Map<String, String>

            // String templates turn each parsed key and value into text before the id is parsed
            // back to an Int.
            serializedData.forEach { notificationsIds["${it.key}"] = "${it.value}".toInt() }
            // Clears the map first so the types map matches what was saved.
            notificationOrderType.clear()
            serializedTypes.forEach { notificationOrderType["${it.key}"] = "${it.value}" }
        }
    }


    /**
     * Lets in-process clients reach the running service instance directly after binding.
     */
    inner class OrderStatusNotificationServiceBinder : Binder() {
        val service: OrderStatusNotificationService get() = this@OrderStatusNotificationService
    }
}
