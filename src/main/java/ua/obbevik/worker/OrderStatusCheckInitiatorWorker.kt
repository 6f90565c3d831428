/*
 * Runs as a background job that binds to OrderStatusNotificationService, starts an order status
 * check once connected, and then unbinds. The check runs later, from the connection callback.
 */
package ua.obbevik.worker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.work.Worker
import androidx.work.WorkerParameters
import ua.obbevik.service.OrderStatusNotificationService

class OrderStatusCheckInitiatorWorker(private val ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        ctx.bindService(
                Intent(ctx, OrderStatusNotificationService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                (service as OrderStatusNotificationService.OrderStatusNotificationServiceBinder)
                        .service.checkOrderStatuses()

                // Unbinding right after starting the check releases the binding that
                // BIND_AUTO_CREATE opened.
                ctx.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                //do nothing
            }
        }, Context.BIND_AUTO_CREATE)

        // Success is returned as soon as the bind is requested, before the check runs.
        return Result.success()
    }
}
