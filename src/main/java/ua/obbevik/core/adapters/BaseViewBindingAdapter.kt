/*
 * Keeps a RecyclerView's items and edits them by copying the list, changing the copy and assigning
 * it back. Silence methods only change the data; their partners call them, then redraw the whole
 * data set.
 */
package ua.obbevik.core.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingAdapter<T, VH : BaseBindingViewHolder<out ViewBinding>>(
    list: List<T> = ArrayList()
) : RecyclerView.Adapter<VH>() {

    var list: List<T> = list

    fun getItemList(): List<T> = list

    /**
     * Both branches leave only the given items (none for null): when the list is empty, appending
     * them equals replacing.
     */
    open fun replaceItems(list: List<T>?) {
        if (this.list.isNotEmpty()) {
            replaceItemsSilence(list)
        } else {
            setItemsSilence(list)
        }
        notifyDataSetChanged()
    }

    open fun setItemsWithNotifyAll(items: List<T>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current items instead of replacing them; null adds nothing.
     */
    open fun setItemsSilence(items: List<T>?) {
        val temp = list.toMutableList()
        temp.addAll(items.orEmpty())
        list = temp
    }

    open fun addItemSilence(item: T) {
        val temp = list.toMutableList()
        temp.add(item)
        list = temp
    }

    open fun addItem(item: T): Int {
        addItemSilence(item)
        notifyDataSetChanged()
        return itemCount
    }

    open fun clearAllSilence() {
        val temp = list.toMutableList()
        temp.clear()
        list = temp
    }

    fun clearAllItems() {
        clearAllSilence()
        notifyDataSetChanged()
    }

    /**
     * distinct drops repeats across old and new items by equals, keeping first positions: [a, b]
     * plus [b, c] gives [a, b, c].
     */
    fun addItems(list: List<T>?) {
        val temp = this.list.toMutableList()
        if (list != null) {
            temp.addAll(list)
        }
        this.list = temp.distinct()
        notifyDataSetChanged()
    }

    /**
     * removeAt throws when position is outside the list.
     */
    fun removeItem(position: Int) {
        val temp = list.toMutableList()
        temp.removeAt(position)
        list = temp
        notifyDataSetChanged()
    }

    open fun replaceItemsSilence(list: List<T>?) {
        val temp = this.list.toMutableList()
        temp.clear()
        if (list != null) {
            temp.addAll(list)
        }
        this.list = temp
    }

    override fun getItemCount() = list.size

    fun getItem(pos: Int): T? {
        return if (pos in list.indices) list[pos] else null
    }

    /**
     * Runs the callback on the item at pos and refreshes only that row; an index outside the list
     * throws, and a null item skips both the callback and the notify.
     */
    fun <T> setupItem(pos: Int, callback: T.() -> Unit): Unit? {
        val item: T? = list[pos] as? T
        return item?.let(callback)?.also {
            notifyItemChanged(pos)
        }
    }

    fun <VH> getTypedHolder(holder: RecyclerView.ViewHolder): VH = holder as VH

    fun <VH> RecyclerView.ViewHolder.findType(): VH {
        return getTypedHolder(this)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {}

    fun getPositionOfItem(item: T) = getItemList().indexOf(item)

    fun getLastItemIndex() = getItemList().lastIndex
}
