/*
 * Stand-in for the TopSheet library (com.github.techisfun.android:topsheet), which no registry here
 * serves. A CoordinatorLayout behavior for a sheet that comes down from the top edge: expanded it
 * sits where it was laid out, hidden it is moved up past the top edge; setState slides it between
 * the two (settling meanwhile) and tells the callback. It has no dragging.
 */
package com.github.techisfun.android.topsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private int state = STATE_EXPANDED;
    private boolean hideable;
    private TopSheetCallback callback;
    private WeakReference<V> viewRef;

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        viewRef = new WeakReference<>(child);
        if (state != STATE_SETTLING) {
            child.setTranslationY(offsetFor(child, state));
        }
        return true;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        if (newState == state || (newState == STATE_HIDDEN && !hideable)) {
            return;
        }
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            // Not laid out yet: the next layout puts the sheet in place.
            state = newState;
            return;
        }
        changeState(child, STATE_SETTLING);
        child.animate()
                .translationY(offsetFor(child, newState))
                .setUpdateListener(animation -> {
                    if (callback != null) {
                        callback.onSlide(child, 1f + child.getTranslationY() / Math.max(child.getBottom(), 1));
                    }
                })
                .withEndAction(() -> changeState(child, newState));
    }

    private void changeState(V child, int newState) {
        state = newState;
        if (callback != null) {
            callback.onStateChanged(child, newState);
        }
    }

    private float offsetFor(V child, int state) {
        return state == STATE_HIDDEN ? -child.getBottom() : 0f;
    }
}
