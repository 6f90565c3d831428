/*
 * Snaps a horizontal LinearLayoutManager list so that the chosen item's start edge lines up with
 * the list's start padding, instead of being centred as LinearSnapHelper does. findSnapView picks
 * the target through getStartView, and calculateDistanceToFinalSnap returns the horizontal offset
 * that brings that item's decorated start to startAfterPadding. The OrientationHelper is created
 * on first use and then cached, so it stays bound to the first layout manager passed in.
 */
package ua.obbevik.view.main.menu.dish_category

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class ShopsSnapHelper : LinearSnapHelper() {

    /**
     * Never reset after it is created, so it keeps using whichever layout manager was first passed
     * to getHorizontalHelper.
     */
    private var mHorizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {

        // out[1] always stays 0, so no vertical correction is made, and out[0] is 0 when the list
        // cannot scroll horizontally.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        return out
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
         // For example, a decorated start of -120 with padding 16 gives -136, and a negative
         // result scrolls back toward the start.
         return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    // Snaps to the first visible item while at least half of it is shown, otherwise to the next one;
    // nothing is snapped once the last item is completely visible.
    private fun getStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {

        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()
            val isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) return null
            // The non-null assertion depends on the first visible position having a laid-out view.
            val child = layoutManager.findViewByPosition(firstChild)!!

            // For example, a child 300 px wide whose end is at 160 passes (160 >= 150), so it is
            // the snap target; with its end at 100 it fails, and the next item is chosen.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child
            } else {
                return if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                        layoutManager.itemCount - 1) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        }

        return super.findSnapView(layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {

        return if (layoutManager is LinearLayoutManager) {
            getStartView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            super.findSnapView(layoutManager)
        }
    }


}
