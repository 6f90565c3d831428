/*
 * Shows categories as a checkable RecyclerView list and reports selection changes. setData copies
 * the supplied categories minus one excluded id, and each checkbox is tied to its entity's
 * selected flag. A user toggle updates that entity and sends a list copy to the listener, while
 * clearAllChecked resets selections silently.
 */
package ua.obbevik.view.main.menu.ingredient_filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.databinding.IngredientFilterItemBinding;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryFilterViewHolder> {

    private List<CategoryEntity> categories = new ArrayList<>();

    private CategoryFilterListener categoryFilterListener;

    @Override
    public CategoryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IngredientFilterItemBinding binding = IngredientFilterItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        return new CategoryFilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryFilterViewHolder holder, int position) {
        CategoryEntity categoryEntity = categories.get(position);

        if(categoryEntity != null) {
            holder.binding.ingredientNameTv.setText(categoryEntity.getName());
            // The listener is cleared before setChecked because a recycled holder still carries
            // the previous row's listener. Without this, setting the checked state would mark the
            // wrong entity and fire a spurious callback.
            holder.binding.statusCb.setOnCheckedChangeListener(null);
            holder.binding.statusCb.setChecked(categoryEntity.isSelected());
            holder.binding.statusCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    categoryEntity.setSelected(isChecked);
                    if(categoryFilterListener != null) {
                        // The copy is shallow: the listener gets a separate list that holds the
                        // same CategoryEntity objects, so changing their selected flags affects
                        // this adapter.
                        categoryFilterListener.clicked(new ArrayList<>(categories));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setData(List<CategoryEntity> categories, int idCategory) {
        this.categories = new ArrayList<>();

        for (CategoryEntity entity : categories) {
            // Example: for ids 1, 2, 3 and idCategory 2, only 1 and 3 are kept. A null list throws
            // on iteration.
            if(entity.getId() != idCategory) {
                this.categories.add(entity);
            }
        }

        notifyDataSetChanged();
    }

    public void setCategoryFilterListener(CategoryFilterListener categoryFilterListener) {
        this.categoryFilterListener = categoryFilterListener;
    }

    class CategoryFilterViewHolder extends RecyclerView.ViewHolder {

        IngredientFilterItemBinding binding;

        CategoryFilterViewHolder(IngredientFilterItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface CategoryFilterListener {
        void clicked(List<CategoryEntity> categories);
    }

    /**
     * Returns the internal list itself, not a copy, so a caller's changes show up in the adapter
     * without any notify call.
     */
    public List<CategoryEntity> getData() {
        return categories;
    }

    public void clearAllChecked() {

        for (int i = 0; i < categories.size(); i++) {
            if(categories.get(i).isSelected()) {
                categories.get(i).setSelected(false);
                // Only rows that actually change are rebound. Rebinding detaches the listener
                // before setChecked, so clearing produces no listener callbacks.
                notifyItemChanged(i);
            }
        }
    }
}
