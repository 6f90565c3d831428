/*
 * Extends the list adapter so a loading row can follow paged content. A private marker item stands
 * for that row: getItemViewType reports LOADING for it and UNDEFINED otherwise, and
 * onCreateViewHolder inflates the progress layout for every view type. isLoadingAdded keeps the
 * footer from being added twice.
 */
package ua.obbevik.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.obbevik.databinding.PaginationProgressLayoutBinding

abstract class BaseViewBindingPaginatedAdapter :
    BaseViewBindingAdapter<Any, BaseBindingViewHolder<out ViewBinding>>() {

    companion object {
        const val UNDEFINED = -1
        const val LOADING = -2
    }

    var isLoadingAdded = false
    var onPageLoading: ((Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        val binding =
            PaginationProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the loading row is bound here; other rows are left to subclasses.
        if (getItemViewType(position) == LOADING)
            getTypedHolder<LoadingViewHolder>(holder).bind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) !is LoadingItem) UNDEFINED else LOADING
    }

    // A page-loading callback, when set, is notified instead of showing the footer item
    open fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // With a callback set, invoke returns Unit, so the elvis branch is skipped; the marker
            // item is appended only when no callback exists.
            onPageLoading?.invoke(true) ?: addItem(LoadingItem())
        }
    }

    open fun removeLoadingFooter() {
        // Clearing the flag first lets the next addLoadingFooter run again; without a callback,
        // every marker item is removed from a copy that then replaces the list.
        isLoadingAdded = false
        onPageLoading?.invoke(false) ?: list.toMutableList().apply {
            removeAll { it is LoadingItem }
            list = this
            notifyDataSetChanged()
        }
    }

    inner class LoadingViewHolder(private val binding: PaginationProgressLayoutBinding) :
        BaseBindingViewHolder.BaseNotTypedViewHolder<PaginationProgressLayoutBinding>(binding) {

        override fun bind(position: Int) {
        }

    }

    private class LoadingItem
}
