/*
 * onLayout and onScrolled both run applyViewMode, which first finds the centre child and then tags
 * and styles every child, so the tag is current whenever the ItemViewMode reads it. When scrolling
 * goes idle with center force on, scrollToCenter starts a smooth scroll that calls onScrolled
 * again and ends in another idle, where the distance is 0 and no further scroll starts. The three
 * callbacks of the own OnScrollListener are passed on after the base class handles them.
 */
package ua.obbevik.custom.view.circylar_recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ua.obbevik.R;

/**
 * A RecyclerView that marks the child nearest its centre (tag R.string.tag_is_center) and hands
 * every child to the ItemViewMode after each layout and scroll. With center force, the list
 * settles with the nearest child centred; with loop, it starts in the middle of the adapter's
 * positions so it scrolls both ways.
 */
public class CircleRecyclerView extends RecyclerView {

    /**
     * Separate from RecyclerView's listener; it also receives the raw onScrollChanged positions.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(int newState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrolled(int dx, int dy);
    }

    private OnScrollListener mOnScrollListener;
    private ItemViewMode mViewMode;
    private boolean mNeedCenterForce;
    private boolean mNeedLoop;

    public CircleRecyclerView(Context context) {
        super(context);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setViewMode(ItemViewMode viewMode) {
        mViewMode = viewMode;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        mNeedCenterForce = needCenterForce;
    }

    /**
     * Takes effect when the adapter is set afterwards.
     */
    public void setNeedLoop(boolean needLoop) {
        mNeedLoop = needLoop;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (mNeedLoop && adapter != null) {
            // Starting mid-range, e.g. at 500 of 1000 items, leaves room to scroll both ways; a
            // null adapter does not scroll.
            scrollToPosition(adapter.getItemCount() / 2);
        }
    }

    /**
     * The child whose centre is nearest the centre of this view, along the scrolling axis; null
     * without children.
     */
    public View findViewAtCenter() {
        // Without a layout manager the horizontal axis is used.
        boolean horizontal = getLayoutManager() == null || getLayoutManager().canScrollHorizontally();
        View result = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(distanceToCenter(child, horizontal));
            // Strict < keeps the earlier child on a tie, so of two equally near children the first
            // in child order wins.
            if (distance < minDistance) {
                minDistance = distance;
                result = child;
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyViewMode();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyViewMode();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Re-centring runs only when the scroll has stopped, never during a fling or drag.
        if (state == SCROLL_STATE_IDLE && mNeedCenterForce) {
            scrollToCenter();
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private void scrollToCenter() {
        View center = findViewAtCenter();
        if (center == null) return;
        boolean horizontal = getLayoutManager() == null || getLayoutManager().canScrollHorizontally();
        int distance = distanceToCenter(center, horizontal);
        if (distance != 0) {
            // Using the signed distance as the scroll amount moves the child's centre onto the
            // view's centre.
            if (horizontal) smoothScrollBy(distance, 0);
            else smoothScrollBy(0, distance);
        }
    }

    private int distanceToCenter(View child, boolean horizontal) {
        if (horizontal) {
            // Width 1000 with a child from 100 to 300 gives 200 - 500 = -300, so the child sits
            // 300 pixels left of centre; a child from 400 to 600 gives 0.
            return (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
        }
        return (child.getTop() + child.getBottom()) / 2 - getHeight() / 2;
    }

    private void applyViewMode() {
        View center = findViewAtCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child gets a Boolean tag on each pass, so a view that was the centre before is
            // reset to false.
            child.setTag(R.string.tag_is_center, child == center);
            if (mViewMode != null) {
                // Without a view mode only the tags are set.
                mViewMode.applyToView(child, this);
            }
        }
    }
}
