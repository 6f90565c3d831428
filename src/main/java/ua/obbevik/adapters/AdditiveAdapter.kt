/*
 * Shows a list of dishes offered as additions, each with a photo, title, price and counter, and
 * tracks how many of each dish are chosen. The dish list comes in through setData and a
 * dish-id-to-count map through setCartData, and the caller reads both back with getCartDataList
 * and getCartData. A counter click writes the new value into the map and into the dish's own count
 * field. recalculatePrice then redraws the price and resyncs the counter. The price covers only
 * the amount above the dish's free allowance, so it is hidden while the count stays within that
 * allowance.
 */
package ua.obbevik.adapters

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import ua.obbevik.R
import ua.obbevik.custom.view.CustomCounter
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.data.room.entity.custom.DishSimple
import ua.obbevik.databinding.CartItemBinding

class AdditiveAdapter :
    RecyclerView.Adapter<AdditiveAdapter.ItemViewHolder>() {

    private var cartItems: List<DishSimple> = ArrayList()
    /**
     * Maps dish id to chosen count. SparseIntArray get returns 0 for an id that was never put, and
     * recalculatePrice relies on this when a dish has no count of its own.
     */
    internal var mapFromCart = SparseIntArray()
    private val PRICE_FORMAT = "#.##"
    private val decimalFormat: DecimalFormat = DecimalFormat(PRICE_FORMAT)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CartItemBinding.inflate(
            LayoutInflater.from(parent.context))
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val ci = cartItems[position]
        Glide.with(holder.ciPhoto.context)
            .load(ci.imageUri)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_300_300))
            .into(holder.ciPhoto)
        holder.ciTitle.text = ci.title
        recalculatePrice(ci, holder)

        // A counter product is built only when the dish already has a count; otherwise setProduct
        // receives null.
        val tempCi = ci.count?.let { CartItemFull(ci.id, ci.title, ci.price, null, null, it, -1) }
        holder.customCounter.setProduct(tempCi)

        holder.customCounter.onItemClick(object : CustomCounter.ItemClickListener {
            override fun onPlusClick(newValue: Int) {
                // A maxCount of 0 is treated as no limit, and the value is stored. Any other limit
                // clamps the counter back to maxCount without storing anything: for example,
                // maxCount 3 and newValue 4 leave the stored count at 3.
                if (ci.maxCount != null && newValue > ci.maxCount!!) {
                    if (ci.maxCount != 0)
                        holder.customCounter.setCount(ci.maxCount!!)
                    else {
                        mapFromCart.put(ci.id, newValue)
                        ci.count = newValue
                    }
                } else {
                    mapFromCart.put(ci.id, newValue)
                    ci.count = newValue
                }
                recalculatePrice(ci, holder)

            }

            override fun onMinusClick(newValue: Int) {
                // Negative values are never stored; the counter is reset to 0 instead.
                if (newValue >= 0) {
                    mapFromCart.put(ci.id, newValue)
                    ci.count = newValue
                } else
                    holder.customCounter.setCount(0)
                recalculatePrice(ci, holder)


            }
        })

    }

    /**
     * A null count or maxFreeCount makes the subtraction throw. The catch then falls back to the
     * unit price rounded to a whole number. For example, price 12.5, count 3 and maxFreeCount 1
     * give 12.5 * 2 * 100 = 2500, which is rounded and divided to 25.0 and shown as 25 followed by
     * the currency string.
     */
    internal fun recalculatePrice(ci: DishSimple, holder: ItemViewHolder) {

        // Price of the items beyond the free ones, rounded to two decimals
        val newPrice: Double = try {
            Math.round(ci.price * (ci.count!! - ci.maxFreeCount!!) * 100) / 100.0
        } catch (e: Exception) {
            Math.round(ci.price).toDouble()
        }

        // Zero or less means every chosen item is free, so the price view is removed from the
        // layout.
        if (newPrice > 0) {
            holder.ciPrice.visibility = View.VISIBLE
            holder.ciPrice.text = decimalFormat.format(newPrice) +
                    holder.ciPrice.resources.getString(R.string.UAH)
        } else {
            holder.ciPrice.visibility = View.GONE
        }

        // The counter is set last so it matches the stored state, even after a plus click was
        // clamped to maxCount.
        if (ci.count == null)
            holder.customCounter.setCount(mapFromCart[ci.id])
        else
            holder.customCounter.setCount(ci.count!!)
    }


    override fun getItemCount(): Int {
        return cartItems.size
    }

    fun setData(cartItems: List<DishSimple>) {
        this.cartItems = cartItems
        notifyDataSetChanged()
    }

    fun setCartData(carts: SparseIntArray) {
        // The array is stored by reference, so later counter clicks change the caller's array as
        // well.
        mapFromCart = carts
        notifyDataSetChanged()
    }

    fun getCartData(): SparseIntArray {
        return mapFromCart
    }

    fun getCartDataList(): List<DishSimple> {
        return cartItems
    }

    /**
     * Afterwards every listed dish has count 0 and one zero entry in the map, and clear has
     * dropped all ids that are not in the list.
     */
    fun clearAllChecked() {
        for (i in cartItems.indices)
            if (mapFromCart.get(cartItems[i].id) != 0)
                mapFromCart.put(cartItems[i].id, 0)

        mapFromCart.clear()

        for (i in cartItems) {
            i.count = 0
            mapFromCart.put(i.id, 0)
        }

        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: CartItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val ciPhoto: ImageView = itemView.ciPhotoIv
        val ciTitle: TextView = itemView.ciTitleTv
        val ciPrice: TextView = itemView.ciPriceTv
        var customCounter: CustomCounter = itemView.customCounter

        init {
            // Sets the title size in pixels from a dimension resource, posted to the view's
            // message queue so it runs after the holder is constructed.
            itemView.root.post {
                ciTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.root.context.resources.getDimension(R.dimen.text_size_16sp)
                )
            }
        }
    }

}
