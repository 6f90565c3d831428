/*
 * Shows a list of shops as selectable cards in a RecyclerView, with the image loaded through
 * Glide, the work time formatted by DatePickingParser, the address, optional courier and pickup
 * minutes, a discount badge and a radio-style selection icon. setData swaps in a whole new list
 * and rebinds every row. Each bind reads isSelectionEnabled and updates selectedShopPosition from
 * any item flagged as selected. Tapping a row's icon turns it active at once and passes the item
 * and its position to onShopClickListener; the adapter does not reset the other rows' icons, which
 * change only when they are bound again.
 */
package ua.obbevik.view.main.menu.dish_category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ua.obbevik.R
import ua.obbevik.databinding.ShopItemBinding
import ua.obbevik.tools.DatePickingParser
import ua.obbevik.tools.FaveShopBeanWithBoolean

class ShopsAdapter : RecyclerView.Adapter<ShopsAdapter.ShopsViewHolder>() {

    /**
     * Starts out empty, so getItemCount returns 0 until setData is called.
     */
    private var shopItems: List<FaveShopBeanWithBoolean> = mutableListOf()

    /**
     * Set only while binding, to the position of a bound item whose isSelected is true, so it
     * reflects the last such row that was bound and stays 0 until one is.
     */
    var selectedShopPosition = 0
    /**
     * Read on every bind, so a change takes effect only for rows bound afterwards, for example
     * after setData.
     */
    var isSelectionEnabled = true
    /**
     * Gets the tapped item and the position captured when that row was bound.
     */
    var onShopClickListener: ((FaveShopBeanWithBoolean, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {

        val shopItemBinding =
            ShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ShopsViewHolder(shopItemBinding)
    }

    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {

        val shopItem: FaveShopBeanWithBoolean = shopItems[position]
        val datePickingParser = DatePickingParser()

        Glide.with(holder.itemView)
            .load(shopItem.imageSrc)
            .centerCrop()
            .into(holder.image)

        // Turning selection off hides the radio icon, but the click listener below is still
        // attached.
        if (isSelectionEnabled) {
            holder.selectedIv.visibility = View.VISIBLE
        } else {
            holder.selectedIv.visibility = View.GONE
        }

        if (shopItem.isSelected) {
            selectedShopPosition = position
            holder.selectedIv.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_radiobuttom_active
                )
            )
        } else {
            holder.selectedIv.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_radiobuttom_inactive
                )
            )
        }

        // Both branches set the same text, and only the colour tells pickup (yellow) apart from
        // the other case (tomato).
        if (shopItem.isPickup) {
            holder.deliveryTv.text = holder.itemView.context.getText(R.string.work_grafic)
            holder.deliveryTv.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.yellow)
            )
        } else {
            holder.deliveryTv.text = holder.itemView.context.getText(R.string.work_grafic)
            holder.deliveryTv.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.tomato)
            )
        }
        holder.workTimeTv.text = datePickingParser.getActualWorkTime(shopItem.workTime, holder.itemView.context)
        holder.addressTv.text = shopItem.address

        // A null value or exactly 0.0 hides the courier row. Otherwise a value such as 25.0 goes
        // through toString into the min_one format as "25.0".
        if (shopItem.aproximalDeliveryTime != null && shopItem.aproximalDeliveryTime != 0.0) {
            holder.deliveryCourierRl.visibility = View.VISIBLE
            holder.deliveryCourierTv.text = String.format(
                holder.itemView.context.getString(R.string.min_one),
                shopItem.aproximalDeliveryTime.toString()
            )
        } else {
            holder.deliveryCourierRl.visibility = View.GONE
        }

        // Follows the same rule as the courier time: null or 0.0 hides the pickup row.
        if (shopItem.aproximalPickUpTime != null && shopItem.aproximalPickUpTime != 0.0) {
            holder.deliveryPickupRl.visibility = View.VISIBLE
            holder.deliveryPickupTv.text = String.format(
                holder.itemView.context.getString(R.string.min_one),
                shopItem.aproximalPickUpTime.toString()
            )
        } else {
            holder.deliveryPickupRl.visibility = View.GONE
        }

        // A null or empty percentage hides the badge, and any other string goes into the discount
        // format unchanged.
        if (!shopItem.discountPercentage.isNullOrEmpty()) {
            holder.discountRl.visibility = View.VISIBLE
            holder.discountTv.text = String.format(
                holder.itemView.context.getString(R.string.discount),
                shopItem.discountPercentage
            )
        } else {
            holder.discountRl.visibility = View.GONE
        }

        // The icon switches to active right away without a rebind, and the position passed on is
        // the one from bind time, not the holder's current one.
        holder.selectedIv.setOnClickListener {

            holder.selectedIv.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_radiobuttom_active
                )
            )

            onShopClickListener?.let {
                it(shopItem, position)
            }
        }

    }

    /**
     * Stores the given list reference rather than a copy, and notifyDataSetChanged rebinds every
     * row with no item animations.
     */
    fun setData(shopItems: List<FaveShopBeanWithBoolean>) {
        this.shopItems = shopItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shopItems.size

    /**
     * Keeps the views from the inflated binding so that onBindViewHolder can reach them without
     * looking them up again.
     */
    class ShopsViewHolder(shopItemBinding: ShopItemBinding) : RecyclerView.ViewHolder(shopItemBinding.root) {

        val workTimeTv: TextView = shopItemBinding.workTimeTv
        val addressTv: TextView = shopItemBinding.addressTv
        val image: ImageView = shopItemBinding.image
        val deliveryCourierRl: RelativeLayout = shopItemBinding.deliveryCourierRl
        val deliveryCourierTv: TextView = shopItemBinding.deliveryCourierTv
        val deliveryPickupRl: RelativeLayout = shopItemBinding.deliveryPickupRl
        val deliveryPickupTv: TextView = shopItemBinding.deliveryPickupTv
        val discountRl: LinearLayout = shopItemBinding.discountRl
        val discountTv: TextView = shopItemBinding.discountTv
        val selectedIv: ImageView = shopItemBinding.selectedIv
        val deliveryTv: TextView = shopItemBinding.deliveryTv

    }

}
