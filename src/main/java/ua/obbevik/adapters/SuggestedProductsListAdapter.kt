/*
 * Shows dishes as cards in a RecyclerView, inflating a grid or list card layout depending on the
 * mode fixed at construction. Binding fills each card from suggestionsList and sets its counter
 * from mapFromCart by dish id; setCartData and setLogged replace that shared state and redraw
 * every row. Counter taps in a holder look up the dish at the holder's current position and pass
 * it to onPlusClick or onMinusClick, or, when not logged in, reset the counter and call
 * onUnlogged. Assigning suggestionsList does not notify the RecyclerView by itself.
 */
package ua.obbevik.adapters

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt
import ua.obbevik.R
import ua.obbevik.custom.view.CustomCounter
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.custom.CartItemFull

class SuggestedProductsListAdapter(private val listMode: Int) :
    RecyclerView.Adapter<SuggestedProductsListAdapter.SuggestedProductsGridViewHolder>() {

    companion object {
        const val HORIZONTAL_ITEM_PRESENTATION = 0
        const val VERTICAL_ITEM_PRESENTATION = 1
    }

    /**
     * Maps dish id to the quantity shown on that dish's counter; it is only replaced, never edited
     * here.
     */
    private var mapFromCart = SparseIntArray()
    /**
     * Starts true, so counters forward taps before setLogged is first called.
     */
    private var isLogged = true

    var onItemClick: ((Int) -> Unit)? = null
    /**
     * The third argument is always the dish's flagSimple, both here and in onMinusClick.
     */
    var onPlusClick: ((product: DishEntity, newValue: Int, canClickListener: Boolean) -> Unit)? = null
    var onMinusClick: ((product: DishEntity, newValue: Int, canClickListener: Boolean) -> Unit)? = null
    var onUnlogged: (() -> Unit)? = null

    /**
     * Setting this does not call any notify method, so rows keep their old binding until the
     * caller notifies.
     */
    var suggestionsList: List<DishEntity> = emptyList()

    inner class SuggestedProductsGridViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var dishLabelIv: ImageView = itemView.findViewById(R.id.dishLabelIv)
        var productImage: ImageView = itemView.findViewById(R.id.productImage)
        var dishTitle: TextView = itemView.findViewById(R.id.dishTitle)
        var dishIngredients: TextView = itemView.findViewById(R.id.dishIngredients)
        var dishSliceAmount: TextView = itemView.findViewById(R.id.dishSliceAmount)
        var oldPriceValue: TextView = itemView.findViewById(R.id.oldPriceValue)
        var priceValue: TextView = itemView.findViewById(R.id.priceValue)
        var dishWeight: TextView = itemView.findViewById(R.id.dishWeight)

        var customCounter: CustomCounter = itemView.findViewById(R.id.customCounter)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or not yet laid
                // out, so such taps are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(adapterPosition)
            }

            customCounter.onItemClick(object : CustomCounter.ItemClickListener {
                override fun onPlusClick(newValue: Int) {
                    if (isLogged) {
                        // The index is read at click time, so it matches the holder's current
                        // binding rather than the one at creation; a redrawn row has none yet.
                        val dish = suggestionsList.getOrNull(adapterPosition) ?: return
                        onPlusClick?.invoke(dish, newValue, dish.flagSimple)
                        // For a dish that is not simple but has the no-modifiers flag, the counter
                        // is set to one below the tapped value, e.g. newValue 3 is shown as 2.
                        if (dish.flagSimple.not() && dish.isFlagNoModifiers) {
                            customCounter.setCount(newValue - 1)
                        }
                    } else {
                        // Not logged in: the counter is forced back to zero before onUnlogged, so
                        // no count is left on screen.
                        customCounter.setCount(0)
                        onUnlogged?.invoke()
                    }
                }

                override fun onMinusClick(newValue: Int) {
                    if (isLogged) {
                        val dish = suggestionsList.getOrNull(adapterPosition) ?: return
                        onMinusClick?.invoke(dish, newValue, dish.flagSimple)
                        // For a non-simple dish the counter is raised by one and the row is
                        // rebound; the rebind sets the counter from mapFromCart, so the cart data
                        // decides what is finally shown.
                        if (dish.flagSimple.not()) {
                            customCounter.setCount(customCounter.count + 1)
                            notifyItemChanged(
                                this@SuggestedProductsGridViewHolder.position
                            )
                        }
                    } else {
                        customCounter.setCount(0)
                        onUnlogged?.invoke()
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedProductsGridViewHolder {
        // VERTICAL_ITEM_PRESENTATION picks the grid card; any other mode value, including
        // HORIZONTAL_ITEM_PRESENTATION, picks the list card.
        val resId = if (VERTICAL_ITEM_PRESENTATION == this.listMode) R.layout.suggested_dish_in_grid_item
        else R.layout.suggested_dish_in_list_item
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return SuggestedProductsGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: SuggestedProductsGridViewHolder, position: Int) {
        val dish = suggestionsList[position]

        Glide.with(holder.productImage)
                .load(dish.imageUri)
                .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_300_300))
                .into(holder.productImage)

        // A type that matches none of the listed strings gets the same icon as the second branch.
        when (dish.type) {
            "Новые" -> Glide.with(holder.dishLabelIv).load(R.drawable.new_ico).into(holder.dishLabelIv)
            "Хит" -> Glide.with(holder.dishLabelIv).load(R.drawable.hit).into(holder.dishLabelIv)
            "Вегетарианские" -> Glide.with(holder.dishLabelIv).load(R.drawable.vegan).into(holder.dishLabelIv)
            "Острые" -> Glide.with(holder.dishLabelIv).load(R.drawable.spicy).into(holder.dishLabelIv)
            "Распродажа" -> Glide.with(holder.dishLabelIv).load(R.drawable.sale).into(holder.dishLabelIv)
            else -> Glide.with(holder.dishLabelIv).load(R.drawable.hit).into(holder.dishLabelIv)
        }

        holder.dishTitle.text = dish.title

        // Ingredients are shown only in horizontal mode and only when not empty.
        if (dish.ingredients.isNotEmpty() && this.listMode == HORIZONTAL_ITEM_PRESENTATION) {
            holder.dishIngredients.visibility = View.VISIBLE
            holder.dishIngredients.text = dish.ingredients
        } else {
            holder.dishIngredients.visibility = View.GONE
        }

        // A piece count is shown only above one, e.g. countPieces 8 gives "8" followed by the
        // pieces string, and only in horizontal mode.
        if (dish.countPieces > 1 && this.listMode == HORIZONTAL_ITEM_PRESENTATION) {
            with(holder.dishSliceAmount) {
                text = "${dish.countPieces} ${context.getString(R.string.pcs)}"
                visibility = View.VISIBLE
            }

        } else holder.dishSliceAmount.visibility = View.GONE

        // set the prices figures
        val currencySign = holder.oldPriceValue.context.getString(R.string.hryvnia_sign)
        // An oldPrice of exactly 0.0 hides the old price; other values are rounded like the price,
        // e.g. 129.5 shows as 130.
        if (dish.oldPrice == 0.0) {
            holder.oldPriceValue.visibility = View.GONE
        } else {
            with(holder.oldPriceValue) {
                visibility = View.VISIBLE
                text = "${dish.oldPrice.roundToInt()} $currencySign"
            }
        }

        holder.priceValue.text = "${dish.price.roundToInt()} $currencySign"

        // weight
        holder.dishWeight.text = "${dish.weight}${holder.dishWeight.context.getString(R.string.gram)}"

        // Only id, title, price and imageUri come from the dish; the other arguments are fixed
        // values.
        val cartItem = CartItemFull(dish.id, dish.title, dish.price, dish.imageUri, "", -1, -1)
        // SparseIntArray returns 0 for an id that is not in the cart, so the counter shows zero.
        holder.customCounter.setCount(mapFromCart[dish.id])
        holder.customCounter.apply {
            this.setBackGroundColor(ContextCompat.getColor(this.context, R.color.suggested_dish_background))
            this.setProduct(cartItem)
        }
    }

    override fun getItemCount(): Int {
        return suggestionsList.size
    }

    fun setCartData(carts: SparseIntArray?) {
        // A null argument throws here, because of the non-null assertion, before any redraw.
        mapFromCart = carts!!
        notifyDataSetChanged()
    }

    fun setLogged(logged: Boolean) {
        // Every row is rebound; the binding itself does not read isLogged, which is checked only
        // when a counter is tapped.
        isLogged = logged
        notifyDataSetChanged()
    }
}
