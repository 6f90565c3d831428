/*
 * Shows a list of ingredient entities as rows with a name and a checkbox, and the checkbox writes
 * straight back into the entity's enabled flag. setData swaps in the caller's list and redraws
 * every row. getData returns that same list object, so the choices the user made are read from the
 * entities themselves. clearAllChecked turns off every enabled entity and redraws only those rows.
 */
package ua.obbevik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.databinding.IngredientFilterItemBinding;

public class IngredientFilterAdapter extends RecyclerView.Adapter<IngredientFilterAdapter.IngredientFilterViewHolder>{

    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    private List<IngredientEntity> ingredientEntities;

    public IngredientFilterAdapter() {
        this.ingredientEntities = new ArrayList<>();
    }

    @Override
    public IngredientFilterViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        IngredientFilterItemBinding itemView = IngredientFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new IngredientFilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( IngredientFilterViewHolder holder, int position) {
        IngredientEntity ingredientEntity = ingredientEntities.get(position);
        // A null entry binds nothing, so the row's views are left as they were.
        if (ingredientEntity != null) {
            holder.binding.ingredientNameTv.setText(ingredientEntity.getName());
            holder.binding.statusCb.setChecked(ingredientEntity.isEnabled());
        }
    }

    @Override
    public int getItemCount() {
        return ingredientEntities.size();
    }

    public void setData(List<IngredientEntity> ingredientEntities) {
        this.ingredientEntities = ingredientEntities;
        notifyDataSetChanged();
    }

    public List<IngredientEntity> getData() {
        return ingredientEntities;
    }

    /**
     * Only rows whose flag was true are changed and notified, so rows that were already off are
     * not rebound.
     */
    public void clearAllChecked() {
        for (int i = 0; i < ingredientEntities.size(); i++) {
            if (ingredientEntities.get(i).isEnabled()) {
                ingredientEntities.get(i).setEnabled(false);
                notifyItemChanged(i);
            }
        }
    }

    class IngredientFilterViewHolder extends RecyclerView.ViewHolder {

        IngredientFilterItemBinding binding;

        IngredientFilterViewHolder(IngredientFilterItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            // The listener is attached once per holder and looks up the entity by the holder's
            // current adapter position when the box changes, so it follows the holder as rows are
            // recycled.
            itemView.statusCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int position = getAdapterPosition();
                // NO_POSITION is reported while the item is being removed or before layout, and
                // get(-1) would throw IndexOutOfBoundsException.
                if (position != RecyclerView.NO_POSITION) {
                    ingredientEntities.get(position).setEnabled(isChecked);
                }
            });
        }
    }

}
