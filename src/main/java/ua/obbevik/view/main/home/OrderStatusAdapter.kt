/*
 * Shows a list of order history rows, each with an order-number label and a progress track drawn
 * either for courier or for pickup delivery. setData swaps in the whole list and redraws every
 * row. onBindViewHolder first resets the track views to the drawables and text colors the holder
 * captured when it was created. It then applies overrides chosen by deliveryType and by the item's
 * type code. A click on a row's parent view forwards that row's item to
 * onHistoryItemClickListener.
 */
package ua.obbevik.view.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ua.obbevik.R
import ua.obbevik.databinding.OrderStatusHomeBinding
import ua.obbevik.domain.beans.history.HistoryItem

class OrderStatusAdapter : RecyclerView.Adapter<OrderStatusAdapter.OrderStatusViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called; setData replaces this
     * reference rather than copying into it.
     */
    private var orderItems: List<HistoryItem> = ArrayList()

    /**
     * Read at click time, not at bind time, so a listener assigned after rows are bound still
     * receives clicks; while it is null, clicks do nothing.
     */
    var onHistoryItemClickListener: ((HistoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder {
        return OrderStatusViewHolder(
            OrderStatusHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
        val historyItem = orderItems[position]

        // Each bind installs a fresh listener capturing the current item, so a recycled row
        // reports the item it now shows, not the one it showed before.
        holder.clParent.setOnClickListener {
            onHistoryItemClickListener?.invoke(historyItem)
        }

        // The resource text is followed directly by orderId, with no separator added here.
        holder.tvOrderNumber.text = holder.itemView.context.getString(R.string.order_number) + historyItem.orderId

        // Holders are recycled, so this reset must come before the overrides. For example, a
        // holder last bound to a courier "000000006" row has ivEndCourier set to the current-point
        // drawable; a "000000003" row never touches ivEndCourier, so without the reset it would
        // keep that drawable.
        restoreDefaults(holder)

        // Visibility is not part of restoreDefaults, so each branch sets both containers
        // explicitly; for any other deliveryType, neither container's visibility is set here.
        when(historyItem.deliveryType) {
            "courier" -> {
                holder.clCourier.visibility = View.VISIBLE
                holder.clAddressPickUp.visibility = View.GONE

                // Each branch sets only the views it names; every other view keeps its layout
                // drawable or color. There is no branch for "000000004".
                when(historyItem.type) {
                    "000000003" -> {
                        holder.ivFirstLineCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_unselected_line
                            )
                        )
                        holder.ivStartCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_current_point
                            )
                        )
                        holder.ivCenterCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_next_point
                            )
                        )

                        holder.tvCenterCourier.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_unselected
                            )
                        )
                        holder.tvEndCourier.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_unselected
                            )
                        )
                    }
                    "000000005" -> {
                        holder.tvEndCourier.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_unselected
                            )
                        )
                    }
                    "000000006" -> {
                        holder.ivCenterCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_start_point
                            )
                        )
                        holder.ivSecondLineCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_selected_line
                            )
                        )
                        holder.ivEndCourier.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_order_status_current_point
                            )
                        )
                    }
                }
            }
            "pickup" -> {
                holder.clCourier.visibility = View.GONE
                holder.clAddressPickUp.visibility = View.VISIBLE

                // Pickup has only one handled code. For every other code the pickup views keep
                // their layout look.
                if (historyItem.type == "000000005") {
                    holder.tvEndPickUp.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.tomato
                        )
                    )
                    holder.ivEndPickUp.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_order_status_current_point
                        )
                    )
                    holder.ivCenterPickUp.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_order_status_pickup_selected_line
                        )
                    )
                }
            }
        }
    }

    /**
     * The caller's list is kept by reference and every row is redrawn. Changes made to that list
     * later are shown only after another notify call.
     */
    fun setData(orderItems: List<HistoryItem>) {
        this.orderItems = orderItems
        notifyDataSetChanged()
    }

    /**
     * Matches the list given to setData, so positions passed to onBindViewHolder always index into
     * orderItems.
     */
    override fun getItemCount(): Int = orderItems.size

    /**
     * Restores only the track images and label colors; the order-number text and the two
     * containers' visibility are left as they are.
     */
    private fun restoreDefaults(holder: OrderStatusViewHolder) {
        holder.defaultImages.forEach { (view, drawable) -> view.setImageDrawable(drawable) }
        holder.defaultTextColors.forEach { (view, colors) -> view.setTextColor(colors) }
    }

    /**
     * Holds direct references to the binding's views so each bind reaches them without further
     * lookups.
     */
    class OrderStatusViewHolder(binding: OrderStatusHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvOrderNumber = binding.tvOrderNumber
        val clParent = binding.clParent

        val clCourier = binding.clCourier
        val ivStartCourier = binding.ivStartCourier
        val ivFirstLineCourier = binding.ivFirstLineCourier
        val ivCenterCourier = binding.ivCenterCourier
        val ivSecondLineCourier = binding.ivSecondLineCourier
        val ivEndCourier = binding.ivEndCourier
        val tvFirstCourier = binding.tvFirstCourier
        val tvCenterCourier = binding.tvCenterCourier
        val tvEndCourier = binding.tvEndCourier

        val clAddressPickUp = binding.clAddressPickUp
        val ivStartPickUp = binding.ivStartPickUp
        val ivEndPickUp = binding.ivEndPickUp
        val ivCenterPickUp = binding.ivCenterPickUp
        val tvFirstPickUp = binding.tvFirstPickUp
        val tvEndPickUp = binding.tvEndPickUp

        /**
         * Built once, right after inflation, so each pair holds the drawable the layout gave that
         * view; if the layout sets none, the stored value is null and restoring it clears the
         * image.
         */
        val defaultImages = listOf(
            ivStartCourier, ivFirstLineCourier, ivCenterCourier, ivSecondLineCourier, ivEndCourier,
            ivStartPickUp, ivEndPickUp, ivCenterPickUp
        ).map { it to it.drawable }
        /**
         * Stores the full ColorStateList rather than a single color, so restoring also brings back
         * any state-dependent colors from the layout.
         */
        val defaultTextColors = listOf(
            tvFirstCourier, tvCenterCourier, tvEndCourier, tvFirstPickUp, tvEndPickUp
        ).map { it to it.textColors }
    }
}
