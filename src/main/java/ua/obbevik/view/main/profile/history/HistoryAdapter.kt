/*
 * Paginated RecyclerView adapter for order history rows. getItemViewType marks HistoryItem entries
 * with HISTORY_TYPE. onCreateViewHolder inflates a history row for that type and leaves every
 * other type to the base adapter. onBindViewHolder lets the base class bind first and then fills
 * history rows through HistoryViewHolder. Each row click passes its item to the constructor
 * callback. prepareStatus lives in the companion object, so it needs no adapter instance.
 */
package ua.obbevik.view.main.profile.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.obbevik.R
import ua.obbevik.core.adapters.BaseBindingViewHolder
import ua.obbevik.core.adapters.BaseViewBindingPaginatedAdapter
import ua.obbevik.databinding.HistoryItemBinding
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.extention.logUnlimited

class HistoryAdapter(private val itemClickcallback: (HistoryItem) -> Unit) : BaseViewBindingPaginatedAdapter() {
    companion object {
        const val CART = "cart"
        const val HISTORY_TYPE = 1

        /**
         * The text is stateTitle whenever it is non-null; otherwise it is the built-in string for
         * the type. The color always comes from the type alone. For example, type "paid" with a
         * null title shows R.string.accepted in white, while type "paid" with title "X" shows "X",
         * still in white.
         */
        fun prepareStatus(type: String, textView: TextView, stateTitle: String?) {
            logUnlimited("===HistoryAdapter->prepareStatus->stateTitle = $stateTitle")
            val context = textView.context
            // A type matching no branch shows only stateTitle, if any, in white, as the cart,
            // created and paid states do.
            when (type) {
                CART -> {
                    textView.text = stateTitle ?: context.getString(R.string.in_cart)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
                "created" -> {
                    textView.text = stateTitle ?: context.getString(R.string.ready_for_pay)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
                "paid" -> {
                    textView.text = stateTitle ?: context.getString(R.string.accepted)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
                "000000002" -> {
                    textView.text = stateTitle ?: context.getString(R.string.waiting)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.waiting_blue))
                }
                "000000003" -> {
                    textView.text = stateTitle ?: context.getString(R.string.preparing)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                "000000004" -> {
                    textView.text = stateTitle ?: context.getString(R.string.in_boxing)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                "000000005" -> {
                    textView.text = stateTitle ?: context.getString(R.string.boxed)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                "000000006" -> {
                    textView.text = stateTitle ?: context.getString(R.string.in_delivery)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.delivery_purple))
                }
                "000000007" -> {
                    textView.text = stateTitle ?: context.getString(R.string.delivered)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.apple_green))
                }
                "000000008" -> {
                    textView.text = stateTitle ?: context.getString(R.string.canceled)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.tomato))
                }
                "000000009" -> {
                    textView.text = stateTitle ?: context.getString(R.string.completed)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.apple_green))
                }
                "000000013" -> {
                    textView.text = stateTitle ?: context.getString(R.string.preorder)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                "000000010" -> {
                    textView.text = stateTitle ?: context.getString(R.string.together)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                "000000012" -> {
                    textView.text = stateTitle ?: context.getString(R.string.taken_for_boxing)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.squash))
                }
                else -> {
                    textView.text = stateTitle ?: ""
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HISTORY_TYPE -> {
                val binding = HistoryItemBinding.inflate(inflater, parent, false)
                HistoryViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a HistoryItem keeps the base class's view type, so the base adapter
        // creates and binds its row.
        return if (getItem(position) is HistoryItem) HISTORY_TYPE else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // The base binding runs for every row first; only rows of HISTORY_TYPE get the extra
        // binding below.
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == HISTORY_TYPE) {
            val typedHolder = getTypedHolder<HistoryViewHolder>(holder)
            with(typedHolder) {
                val item = getItem(position)
                // The cast holds because getItemViewType returns HISTORY_TYPE only for HistoryItem
                // entries.
                bind(item as HistoryItem, position)
            }
        }
    }

    /**
     * Declared inner so that it can reach the adapter's itemClickcallback.
     */
    inner class HistoryViewHolder(private val binding: HistoryItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<HistoryItem, HistoryItemBinding>(binding) {
        override fun bind(data: HistoryItem, position: Int) = with(binding) {
            logUnlimited("===HistoryViewHolder->bind->position = $position data = ${data.date}")

            // The listener is set again on every bind, so a recycled view reports the item it
            // currently shows rather than an earlier one.
            root.setOnClickListener {
                this@HistoryAdapter.itemClickcallback.invoke(data)
            }

            // A null type becomes "", which matches no named branch and takes the default status.
            prepareStatus(data.type ?: "", this.status, data.stateTitle)
            date.text = data.date
            // The currency string is appended directly to price, so any space between them has to
            // come from the resource itself.
            price.text = data.price + price.context.getString(R.string.UAH)
        }
    }

}
