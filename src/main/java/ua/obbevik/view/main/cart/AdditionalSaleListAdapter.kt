/*
 * Shows additionalSaleDishList as RecyclerView cards, each with a Glide-loaded image, a title,
 * optional ingredients and rounded prices. Tapping a card's addToCart view calls onItemClick with
 * that dish and its current adapter position. The caller can then call removeItemFromList to drop
 * the dish with a single-item removal notification. The list is a public var filled by the owner,
 * and the adapter reads it directly for the count, for binding and for clicks.
 */
package ua.obbevik.view.main.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt
import ua.obbevik.R
import ua.obbevik.data.room.entity.DishEntity

class AdditionalSaleListAdapter() : RecyclerView.Adapter<AdditionalSaleListAdapter.AdditionalSateItemHolder>() {

    var additionalSaleDishList: ArrayList<DishEntity> = ArrayList()
    /**
     * Set by the owner; while it is null, taps are ignored.
     */
    var onItemClick: ((item: DishEntity, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalSateItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.additional_sale_product_item, parent, false)
        return AdditionalSateItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: AdditionalSateItemHolder, position: Int) {
        val additionalSaleItem = additionalSaleDishList[position]
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_300_300)
        // Images are disk-cached under every strategy, and the placeholder shows until loading
        // ends.
        Glide.with(holder.productImage).load(additionalSaleItem.imageUri)
                .apply(options)
                .into(holder.productImage)

        holder.dishTitle.text = additionalSaleItem.title

        // Both branches set visibility because holders are recycled; without the VISIBLE branch, a
        // row bound after one without ingredients would stay hidden.
        if (additionalSaleItem.ingredients.isNotEmpty()) {
            holder.dishIngredients.visibility = View.VISIBLE
            holder.dishIngredients.text = additionalSaleItem.ingredients
        } else {
            holder.dishIngredients.visibility = View.GONE
        }

        val hryvnia = holder.oldPriceValue.context.getString(R.string.hryvnia_sign)
        // An oldPrice of exactly 0.00 hides the old price. Otherwise a value such as 149.6 is
        // shown as 150 followed by the hryvnia_sign string.
        if (additionalSaleItem.oldPrice == 0.00) {
            holder.oldPriceValue.visibility = View.GONE
        } else {
            holder.oldPriceValue.visibility = View.VISIBLE
            holder.oldPriceValue.text = "${additionalSaleItem.oldPrice.roundToInt()} $hryvnia"
        }
        holder.priceValue.text = "${additionalSaleItem.price.roundToInt()} $hryvnia"

    }

    override fun getItemCount(): Int {
        return additionalSaleDishList.size
    }

    /**
     * Removes the item and notifies only that slot. An empty list makes this a no-op; otherwise
     * itemPosition must be a valid index in the list.
     */
    fun removeItemFromList(itemPosition: Int) {
        if (!additionalSaleDishList.isEmpty()) {
            additionalSaleDishList.removeAt(itemPosition)
            notifyItemRemoved(itemPosition)
        }
    }

    inner class AdditionalSateItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var itemBackground: RelativeLayout = itemView.findViewById(R.id.itemBackground)
        var dishLabelIv: ImageView = itemView.findViewById(R.id.dishLabelIv)
        var productImage: ImageView = itemView.findViewById(R.id.productImage)
        var dishTitle: TextView = itemView.findViewById(R.id.dishTitle)
        var dishIngredients: TextView = itemView.findViewById(R.id.dishIngredients)
        var oldPriceValue: TextView = itemView.findViewById(R.id.oldPriceValue)
        var priceValue: TextView = itemView.findViewById(R.id.priceValue)
        var addToCart: TextView = itemView.findViewById(R.id.addToCart)

        init {
            addToCart.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects earlier removals. It is
                // NO_POSITION while the item is being removed or is not yet laid out, and such
                // taps are dropped.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.invoke(additionalSaleDishList[position], position)
            }
        }
    }
}
