/*
 * Shrinks a RecyclerView child evenly on both axes as its center moves away from the parent's
 * horizontal center, by a fixed amount per pixel of distance.
 */
package ua.obbevik.custom.view.circylar_recycler;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import ua.obbevik.R;

public class ScaleXViewMode implements ItemViewMode {

    /**
     * Scale lost per pixel of distance from the parent's center; the no-argument constructor uses
     * 0.001.
     */
    private float mScaleRatio;

    public ScaleXViewMode() {
        mScaleRatio = 0.001f;
    }

    public ScaleXViewMode(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }

    @Override
    public void applyToView(View v, RecyclerView parent) {

        // Half the child's width is added to getX(), the child's left edge, to locate the child's
        // center.
        final float centerOfItem = v.getWidth() * 0.5f;
        final float d1 = parent.getWidth() * 0.5f;
        final float x0 = centerOfItem;
        float x1 = v.getX();
        final float itemScaleValue = 1f;

        // shrink items the further they are from the middle of the parent
        final float scale = itemScaleValue - mScaleRatio * Math.abs(d1 - x0 - x1);
        boolean isCenter = (boolean) v.getTag(R.string.tag_is_center);
        ViewCompat.setScaleX(v, scale);
        ViewCompat.setScaleY(v, scale);
    }

}
