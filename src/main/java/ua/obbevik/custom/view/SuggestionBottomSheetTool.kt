/*
 * Controls a bottom sheet that lists suggested dishes. Once the sheet view has been laid out, it
 * wires the close button, the list and the hide behavior, then starts the sheet hidden. Each open
 * builds a fresh adapter whose item events are passed on to the tool's own callback properties.
 * Closing posts a hide, and reaching the hidden state sets the view GONE; opening makes it visible
 * before expanding it.
 */
package ua.obbevik.custom.view

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ua.obbevik.R
import ua.obbevik.adapters.SuggestedProductsListAdapter
import ua.obbevik.data.room.entity.DishEntity

class SuggestionBottomSheetTool(private val sheetView: View) {
    private val handler = Handler()
    private lateinit var suggestionListView: RecyclerView
    private var dishAdapter: SuggestedProductsListAdapter? = null
    private val bottomSheet = BottomSheetBehavior.from(sheetView)
    var availableSuggestions = listOf<DishEntity>()


    var onPlusClick: ((dish: DishEntity?, imageV: Int, textV: Boolean) -> Unit)? = null
    var onMinusClick: ((dish: DishEntity?, imageV: Int, textV: Boolean) -> Unit)? = null
    var onItemClick: ((dishId: Int) -> Unit)? = null
    var onUnlogged: (() -> Unit)? = null

    /**
     * Setup is posted to the sheet view's queue, so openSuggestionBottomSheet must run after it,
     * because suggestionListView is assigned only here.
     */
    init {
        sheetView.post {
            sheetView.findViewById<FrameLayout>(R.id.closeBtn).setOnClickListener { closeBottomSheet() }
            suggestionListView = sheetView.findViewById(R.id.suggestionsList)
            suggestionListView.layoutManager = LinearLayoutManager(sheetView.context)
            // BottomSheetBehavior accepts STATE_HIDDEN only when the sheet is hideable, so this
            // comes before the closeBottomSheet call.
            bottomSheet.isHideable = true
            closeBottomSheet()
            bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        sheetView.visibility = View.GONE
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun stopHandler() {
        handler.removeCallbacksAndMessages(null)
    }

    fun closeBottomSheet() {
        sheetView.post {
            stopHandler()
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }


    fun openSuggestionBottomSheet(suggestions: List<DishEntity>) {
        sheetView.visibility = View.VISIBLE
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        // availableSuggestions keeps its own copy, while the adapter receives the caller's list
        // itself.
        availableSuggestions = ArrayList(suggestions)
        dishAdapter = SuggestedProductsListAdapter(SuggestedProductsListAdapter.HORIZONTAL_ITEM_PRESENTATION)
        suggestionListView.adapter = dishAdapter

        dishAdapter?.suggestionsList = suggestions
        dishAdapter?.notifyDataSetChanged()
        // The tool's callbacks are read at click time, so assigning them after opening still takes
        // effect; events with a null dish are dropped.
        dishAdapter?.onPlusClick = { dish, imageV, textV ->
            if (dish != null) onPlusClick?.invoke(dish, imageV, textV)
        }
        dishAdapter?.onMinusClick = { dish, imageV, textV ->
            if (dish != null) onMinusClick?.invoke(dish, imageV, textV)
        }
        dishAdapter?.onItemClick = {
            onItemClick?.invoke(it)
        }
        dishAdapter?.onUnlogged = {
            onUnlogged?.invoke()
        }
    }
}
