/*
 * Binds purchase-history products to RecyclerView rows, each showing an image loaded with Glide, a
 * formatted price, a name and a count. Rows come from an internal list that setData fills;
 * RecyclerView then asks for holders and binds each position. A missing or zero price hides the
 * price view.
 */
package ua.obbevik.view.main.profile.history.history_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import ua.obbevik.R
import ua.obbevik.databinding.HistoryDatailsItemBinding
import ua.obbevik.domain.beans.history.HistoryItemProduct

class HistoryDetailsAdapter : RecyclerView.Adapter<HistoryDetailsAdapter.HistoryDetailsViewHolder>() {

    inner class HistoryDetailsViewHolder(var binding: HistoryDatailsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Backing list in display order; only setData changes it, and only by appending.
     */
    private val historyItems: MutableList<HistoryItemProduct> = mutableListOf()

    companion object {
        /**
         * Up to two fraction digits with trailing zeros dropped, so 12.5 prints "12.5" and 3.0
         * prints "3".
         */
        private const val PRICE_FORMAT = "#.##"
    }

    private val decimalFormat = DecimalFormat(PRICE_FORMAT)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryDetailsViewHolder {

        val binding = HistoryDatailsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryDetailsViewHolder, position: Int) {
        val data = historyItems[position]

        Glide.with(holder.binding.img).load(data.url).into(holder.binding.img)
        // Comma becomes a dot so "12,50" parses as 12.5; null gives 0.0, and non-numeric text
        // throws NumberFormatException.
        val price = data.price?.replace(",", ".")?.toDouble() ?: 0.0

        if (price == 0.0) {
            holder.binding.price.visibility = View.GONE
        } else {
            // Resetting to VISIBLE matters because a recycled holder may still be GONE from an
            // earlier zero-price row.
            holder.binding.price.visibility = View.VISIBLE
            holder.binding.price.text = "${decimalFormat.format(data.price?.replace(",", ".")?.toDouble())}${holder.binding.img.context.getString(R.string.UAH)}"
        }
        holder.binding.title.text = data.name
        holder.binding.count.text = data.count.toString() + holder.binding.count.context.getString(R.string.items_small)
    }

    override fun getItemCount(): Int {
        return historyItems.size
    }

    /**
     * Adds to the current items rather than replacing them, so passing the same list twice shows
     * each product twice.
     */
    fun setData(newsList: List<HistoryItemProduct>) {
        historyItems.addAll(newsList)
        notifyDataSetChanged()
    }
}
