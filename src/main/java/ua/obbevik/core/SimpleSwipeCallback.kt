package ua.obbevik.core

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes only, in the given directions (ItemTouchHelper.UP, DOWN, ...); items are never dragged.
 * The subclass says what a swipe does in onSwiped.
 */
abstract class SimpleSwipeCallback(swipeDirs: Int) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
