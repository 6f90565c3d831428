/*
 * Bottom sheet with buttons that start OrderStatusNotificationService, passing an Intent with four
 * string extras. The two creation buttons send "order_created" and remember their delivery type.
 * The four status buttons send "order_progress_value" together with that remembered type and a
 * fixed type code each. Destroying the view sends "order_finished". Every call here passes the
 * same order id, "101010".
 */
package ua.obbevik.view.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.R
import ua.obbevik.service.OrderStatusNotificationService

class OrderStatusControllerDialog : BottomSheetDialogFragment(){
    companion object {
        const val TAG = "OrderStatusControllerDialog"
    }

    /**
     * Stays empty until a creation button is pressed, so a status button pressed first sends an
     * empty delivery type.
     */
    private var selectedDeliveryTYpe = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.order_status_controller,
            container, false
        )
        view.findViewById<TextView>(R.id.newDeliveryOrder).setOnClickListener { v ->
            sentMessageToService("order_created", "courier", "101010", "000000003")
            // Set after sending; later status presses and the finish message use this value.
            selectedDeliveryTYpe = "courier"
        }
        view.findViewById<TextView>(R.id.newPickUpOrder).setOnClickListener { v ->
            sentMessageToService("order_created", "pickup", "101010", "000000003")
            selectedDeliveryTYpe = "pickup"
        }
        view.findViewById<TextView>(R.id.statusPrepairing).setOnClickListener { v ->
            sentMessageToService("order_progress_value", selectedDeliveryTYpe, "101010", "000000003")
        }
        view.findViewById<TextView>(R.id.statusBoxing).setOnClickListener { v ->
            sentMessageToService("order_progress_value", selectedDeliveryTYpe, "101010", "000000004")
        }
        view.findViewById<TextView>(R.id.statusDelivery).setOnClickListener { v ->
            sentMessageToService("order_progress_value", selectedDeliveryTYpe, "101010", "000000006")
        }
        view.findViewById<TextView>(R.id.statusWaiting).setOnClickListener { v ->
            sentMessageToService("order_progress_value", selectedDeliveryTYpe, "101010", "000000005")
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including dismissal. It carries the type from the last
        // creation button, or an empty string if none was pressed.
        sentMessageToService("order_finished", selectedDeliveryTYpe, "101010", "000000009")
    }

    /**
     * Each call starts the service with a new Intent; the extras are keyed by literal strings, so
     * their names must stay in step with whatever reads them.
     */
    private fun sentMessageToService(requestedServiceAction: String, deliveryType: String, orderId: String, orderProgressValue: String) {
        val intent = Intent(requireContext(), OrderStatusNotificationService::class.java)
        intent.putExtra("requested_service_action", requestedServiceAction)
        intent.putExtra("delivery_type", deliveryType)
        intent.putExtra("order_id", orderId)
        intent.putExtra("order_progress_value", orderProgressValue)
        requireContext().startService(intent)
    }
}
