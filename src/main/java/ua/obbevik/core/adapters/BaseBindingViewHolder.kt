/*
 * Sealed base holders that keep a view binding and give its root view to RecyclerView; the three
 * abstract kinds differ only in what their bind receives: an item and position, a position alone,
 * or nothing.
 */
package ua.obbevik.core.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class BaseBindingViewHolder<VB : ViewBinding>(private val binder: VB) :
    RecyclerView.ViewHolder(binder.root) {

    abstract class BaseTypedViewHolder<T, VB : ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder) {

        abstract fun bind(data: T, position: Int)
    }

    abstract class BaseNotTypedViewHolder<VB : ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder) {

        abstract fun bind(position: Int)
    }

    abstract class BaseEmptyViewHolder(binder: ViewBinding) :
        BaseBindingViewHolder<ViewBinding>(binder)
}
