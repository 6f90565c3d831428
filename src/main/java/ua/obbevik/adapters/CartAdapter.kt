/*
 * Shows the cart as a flat list in which each category gets a header row before its dishes.
 * setData inserts these headers as extra entries whose dishId is -1, and both getItemViewType and
 * onBindViewHolder use that marker to choose the title or the item layout. Item rows show the dish
 * title with any matching modifier name, the unit price and the count. The adapter keeps no counts
 * of its own. Counter and row clicks go to the listener with the dish and modifier ids, and new
 * counts appear only when setData is called again.
 */
package ua.obbevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import ua.obbevik.R
import ua.obbevik.custom.view.CustomCounter
import ua.obbevik.data.room.entity.ModifierEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.databinding.CartItemBinding
import ua.obbevik.databinding.CartItemOnlyTitleBinding

class CartAdapter(internal val listener: RecyclerViewClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var cartItems: List<CartItemFull> = ArrayList()
    private var modifierEntities: List<ModifierEntity> = ArrayList()
    private val PRICE_FORMAT = "#.##"
    private val decimalFormat: DecimalFormat = DecimalFormat(PRICE_FORMAT)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CartItemViewType.TITLE -> TitleViewHolder(CartItemOnlyTitleBinding.inflate(inflater))
            else -> ItemViewHolder(CartItemBinding.inflate(inflater))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ci = cartItems[position]

        // This test must match getItemViewType, or the casts below fail with a ClassCastException.
        if (ci.dishId == -1)
            (holder as TitleViewHolder).categoryName.text = ci.dishTitle
        else {
            val h = holder as ItemViewHolder
            Glide.with(h.ciPhoto.context)
                .load(ci.dishImageUri)
                .apply(RequestOptions().placeholder(R.drawable.placeholder_300_300))
                .into(h.ciPhoto)

            var fullTitle = ci.dishTitle

            // Every modifier whose id equals the row's idModifier appends the with-label followed
            // by its name.
            for (m in modifierEntities) {
                if (m.id == ci.idModifier)
                    fullTitle += h.ciTitle.context.getString(R.string.with_label) + m.name
            }

            h.ciTitle.text = fullTitle
            // dishPrice is shown as it is, not multiplied by the count.
            h.ciPrice.text = decimalFormat.format(ci.dishPrice) +
                    h.ciPrice.resources.getString(R.string.UAH)
            h.customCounter.setCount(ci.count)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (cartItems[position].dishId == -1)
            CartItemViewType.TITLE
        else
            CartItemViewType.ITEM
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    interface RecyclerViewClickListener {
        fun onItemClick(position: Int)
        fun onPlusClick(idDish: Int, newValue: Int, idModifier: Int)
        fun onMinusClick(idDish: Int, newValue: Int, idModifier: Int)
    }

    fun setData(cartItems: List<CartItemFull>) {
        this.cartItems = addCategoriesAsIndividualElements(cartItems)
        notifyDataSetChanged()
    }

    /**
     * A header is inserted each time categoryName differs from the previous item's, so the input
     * must already be grouped by category: [A, A, A] gets one header, while [A, B, A] gets three.
     * insertPositionDisplacement counts the headers already added so insert indices stay aligned;
     * for example, [A, A, B] yields header A at 0 and header B at 3. The tracker starts as an
     * empty string, so a first item whose category is empty gets no header.
     */
    private fun addCategoriesAsIndividualElements(cartItems: List<CartItemFull>): List<CartItemFull> {
        var localCategoryName: String? = ""

        val addedCategoryList: MutableList<CartItemFull> = mutableListOf()
        addedCategoryList.addAll(cartItems)
        var insertPositionDisplacement = 0
        for (i in cartItems.indices) {
            val categoryName = cartItems[i].categoryName
            if (!categoryName.equals(localCategoryName)) {
                localCategoryName = categoryName
                // The header reuses CartItemFull with dishId -1 and the category name as its
                // title; header rows bind only the title, so its zero price and count are never
                // shown.
                val categoryAsCartItemFull =
                    CartItemFull(-1, localCategoryName, 0.0, null, "", 0, 0)
                addedCategoryList.add(i + insertPositionDisplacement, categoryAsCartItemFull)
                insertPositionDisplacement++
            }
        }
        return addedCategoryList
    }

    inner class ItemViewHolder(itemView: CartItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val ciPhoto: ImageView = itemView.ciPhotoIv
        val ciTitle: TextView = itemView.ciTitleTv
        val ciPrice: TextView = itemView.ciPriceTv
        val customCounter: CustomCounter = itemView.customCounter
        val layout: RelativeLayout = itemView.cartItemCl

        init {
            layout.setOnClickListener {
                listener.onItemClick(adapterPosition)
            }

            // setProduct needs the row's entry, which is looked up by adapterPosition in a posted
            // runnable and skipped when the position is -1.
            itemView.root.post {
                if (adapterPosition != -1)
                    customCounter.setProduct(cartItems[adapterPosition])
            }

            // Both counter callbacks read dishId and idModifier at the current position at click
            // time, so a row that has moved still reports its own ids.
            customCounter.onItemClick(object : CustomCounter.ItemClickListener {
                override fun onPlusClick(newValue: Int) {
                    if (adapterPosition != -1)
                        listener.onPlusClick(
                            cartItems[adapterPosition].dishId,
                            newValue,
                            cartItems[adapterPosition].idModifier
                        )
                }

                override fun onMinusClick(newValue: Int) {
                    if (adapterPosition != -1)
                        listener.onMinusClick(
                            cartItems[adapterPosition].dishId,
                            newValue,
                            cartItems[adapterPosition].idModifier
                        )

                }
            })

        }
    }

    inner class TitleViewHolder(itemView: CartItemOnlyTitleBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val categoryName: TextView = itemView.categoryTv

    }

    /**
     * getItemViewType returns these values and onCreateViewHolder matches them; any other value
     * inflates an item row.
     */
    object CartItemViewType {
        const val TITLE = 0
        const val ITEM = 1
    }

    /**
     * Modifier names are looked up only at bind time, so the full redraw is what makes titles pick
     * up the new list.
     */
    fun setModifiers(modifierEntities: List<ModifierEntity>) {
        this.modifierEntities = modifierEntities
        notifyDataSetChanged()
    }

}
