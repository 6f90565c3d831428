/*
 * Strategy interface for changing how one RecyclerView child view looks, given its parent.
 */
package ua.obbevik.custom.view.circylar_recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewMode {
    void applyToView(View view, RecyclerView recyclerView);
}
