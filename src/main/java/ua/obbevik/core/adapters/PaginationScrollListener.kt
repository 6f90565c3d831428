/*
 * Watches a RecyclerView's scrolling to ask for the next page near the list's end, to report
 * reaching the top, and to report direction once enough pixels move one way. Subclasses supply the
 * paging state and the loading action; the other hooks default to doing nothing.
 */
package ua.obbevik.core.adapters

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val triggerDistance: Int = DEFAULT_SCROLL_TRIGGER_DISTANCE_PX
) :
    RecyclerView.OnScrollListener() {

    companion object {
        const val DEFAULT_SCROLL_TRIGGER_DISTANCE_PX = 30
    }

    /**
     * Running pixel totals per direction; moving one way resets the other, so hooks fire after
     * triggerDistance of unbroken scrolling and then on every later event that way.
     */
    private var scrollDownDistance = 0
    private var scrollUpDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount: Int? = layoutManager?.childCount
        val totalItemCount: Int? = layoutManager?.itemCount
        val firstVisibleItemPosition: Int = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }
        // Loads when visible count plus last visible position reaches the total: 10 visible,
        // position 45, 50 items gives 55 ≥ 50. The position check excludes -1, meaning nothing
        // visible.
        if (!isLoading() && !isLastPage() && visibleItemCount != null && totalItemCount != null
            && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
        ) {
            loadMoreItems()
        }
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            onScrolledToTop()
        }
        if (dy > 0) {
            scrollUpDistance = 0
            scrollDownDistance += dy
            if (scrollDownDistance >= triggerDistance) {
                onScrollingDown()
            }
        } else {
            scrollUpDistance += -dy
            scrollDownDistance = 0
            if (scrollUpDistance >= triggerDistance) {
                onScrollingUp()
            }
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    protected open fun onScrolledToTop() {}
    protected open fun onScrollingUp() {}
    protected open fun onScrollingDown() {}
}
