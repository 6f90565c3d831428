/*
 * Lays a CoordinatorLayout child out as a sheet that hangs from the top and moves it between two
 * tops worked out on each layout. onLayoutChild lets the parent place the child, records that
 * position as expandedTop, and derives collapsedTop from the height and peekHeight. It then shifts
 * the child to the top for the current state and creates the ViewDragHelper on the first pass.
 * Touches reach the drag helper, whose callback clamps the sheet between the two tops, reports
 * slide progress and picks a target on release. SettleRunnable then animates frame by frame, and
 * the final state goes through setStateInternal, which notifies the callback only on a real
 * change.
 */
package ua.obbevik.custom.view.top_sheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * A sheet that hangs from the top of a CoordinatorLayout. Collapsed, only its lowest
 * behavior_peekHeight pixels show; expanded, all of it. It is dragged down to open and up to
 * close, or moved by setState. The states have the values of BottomSheetBehavior's.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        /**
         * slideOffset runs from 0 (collapsed) to 1 (expanded); isOpening tells whether the sheet
         * is moving down.
         */
        public abstract void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening);
    }

    /**
     * Pixels left visible when collapsed; 0 when the layout gives no behavior_peekHeight. A value
     * at least the sheet's height leaves no room to collapse.
     */
    private int peekHeight;
    private int state = STATE_COLLAPSED;
    /**
     * The top the parent layout gives the child; the sheet is fully shown here.
     */
    private int expandedTop;
    /**
     * Never below expandedTop. For a 600 px sheet with peek 100 and expandedTop 0, this is -500,
     * so the lowest 100 px stay on screen.
     */
    private int collapsedTop;
    /**
     * Null until the first layout, and the touch handlers return false until then.
     */
    private ViewDragHelper dragHelper;
    /**
     * Weak so the behavior does not hold a removed view; replaced on every layout.
     */
    private WeakReference<V> viewRef;
    private TopSheetCallback callback;

    /**
     * Reads the Material bottom-sheet styleable, so layouts set the peek with the same attribute a
     * bottom sheet uses; the TypedArray is recycled once read.
     */
    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.google.android.material.R.styleable.BottomSheetBehavior_Layout);
        peekHeight = a.getDimensionPixelSize(
                com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0);
        a.recycle();
    }

    /**
     * Throws IllegalArgumentException when the view is not in a CoordinatorLayout or carries
     * another behavior; the cast only fixes the type parameter.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /**
     * Takes STATE_EXPANDED or STATE_COLLAPSED. Before the sheet is laid out the state is only
     * kept, and the first layout places the sheet there.
     */
    public void setState(int newState) {
        if (newState == state) return;
        V child = viewRef == null ? null : viewRef.get();
        // Before the first layout there is no view and no drag helper, so the state is stored
        // without calling the callback.
        if (child == null) {
            state = newState;
            return;
        }
        int top = newState == STATE_EXPANDED ? expandedTop : collapsedTop;
        // True means the sheet has to move, so the settle frames are posted; false means it is
        // already at the target.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, newState));
        } else {
            setStateInternal(newState);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Read before the parent layout resets the position, because a dragging or settling sheet
        // goes back to this spot.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        expandedTop = child.getTop();
        // Math.max keeps collapsedTop equal to expandedTop when peekHeight exceeds the height, so
        // the sheet never moves down past its laid-out top.
        collapsedTop = expandedTop - Math.max(0, child.getHeight() - peekHeight);
        // A sheet that is being dragged or settling keeps its place.
        int top = state == STATE_EXPANDED ? expandedTop : state == STATE_COLLAPSED ? collapsedTop : savedTop;
        // The child now sits at expandedTop, so this shifts it by the difference: -500 in the
        // collapsed example, 0 when expanded.
        ViewCompat.offsetTopAndBottom(child, top - expandedTop);
        // Made once and kept across layouts, so a relayout does not drop a drag in progress.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        viewRef = new WeakReference<>(child);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // A hidden sheet, or one not laid out yet, lets every touch pass.
        if (!child.isShown() || dragHelper == null) return false;
        // A press outside the sheet is not taken, so other children still get it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        // The helper decides whether the gesture has become a drag; after it returns true, the
        // rest of the gesture comes to onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!child.isShown() || dragHelper == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this behavior.
        return true;
    }

    /**
     * The only place besides the pre-layout branch of setState that changes state; a repeated
     * state is not reported twice.
     */
    private void setStateInternal(int newState) {
        if (state == newState) return;
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        if (child != null && callback != null) {
            callback.onStateChanged(child, newState);
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the sheet itself can be dragged, not other children of the parent.
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is reported here; the end state comes from onViewReleased
            // or SettleRunnable.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // The inequality avoids a division by zero when the sheet cannot move. With tops -500
            // and 0, a top of -250 gives 0.5, and dy > 0 means the sheet is moving down, which
            // opens it.
            if (callback != null && expandedTop != collapsedTop) {
                float slideOffset = (float) (top - collapsedTop) / (expandedTop - collapsedTop);
                callback.onSlide(changedView, slideOffset, dy > 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int targetState;
            // A downward fling opens the sheet and an upward one closes it; with no velocity, the
            // nearer end wins.
            if (yvel > 0) {
                targetState = STATE_EXPANDED;
            } else if (yvel < 0) {
                targetState = STATE_COLLAPSED;
            } else {
                int top = releasedChild.getTop();
                // With top -200, the distances are 200 to expanded and 300 to collapsed, so it
                // expands; a tie collapses.
                targetState = expandedTop - top < top - collapsedTop ? STATE_EXPANDED : STATE_COLLAPSED;
            }
            int targetTop = targetState == STATE_EXPANDED ? expandedTop : collapsedTop;
            // False means the sheet was released exactly at its target, so the state is set at
            // once.
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), targetTop)) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
            } else {
                setStateInternal(targetState);
            }
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps a drag between collapsedTop and expandedTop.
            return Math.max(collapsedTop, Math.min(top, expandedTop));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Returning the current left locks horizontal movement.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // 500 px in the example; 0 when peekHeight covers the whole height.
            return expandedTop - collapsedTop;
        }
    };

    /**
     * Runs once per animation frame while the helper still has motion left, then reports the
     * target state.
     */
    private class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // True while the view is still moving, so the runnable posts itself again for the next
            // frame.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }
}
