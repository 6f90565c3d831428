/*
 * Shows ingredient images and names in rows of three and draws divider lines only between cells.
 * onBindViewHolder uses the position and the total count to decide whether a cell is in the last
 * row, which hides its bottom divider, and whether it is the last in its row or the last item,
 * which hides its right divider. setData keeps the caller's list and rebinds every cell; this
 * matters because divider visibility depends on the item count.
 */
package ua.obbevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.data.room.entity.IngredientEntity;
import ua.obbevik.databinding.IngredientDetailItemBinding;

public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder> {

    private List<IngredientEntity> ingredientEntities = new ArrayList<>();

    @Override
    public IngredientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IngredientDetailItemBinding binding = IngredientDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IngredientViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientViewHolder ingredientViewHolder, int position) {

        IngredientEntity ingredientEntity = ingredientEntities.get(position);
        if (ingredientEntity != null) {

            RequestOptions requestOption = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_300_300);

            Glide.with(ingredientViewHolder.binding.img.getContext())
                    .load(ingredientEntity.getImage())
                    .apply(requestOption)
                    .into(ingredientViewHolder.binding.img);

            ingredientViewHolder.binding.text.setText(ingredientEntity.getName());

            // Items are laid out in rows of three; the last row gets no bottom divider
            int itemsCount = getItemCount();
            // rows ends as the index of the last row. With 7 items, 7 / 3 = 2 and the remainder is
            // 1, so row 2 (position 6) loses its bottom divider. With 6 items, rows drops to 1, so
            // positions 3 to 5 lose it.
            int rows = itemsCount / 3;
            if (itemsCount % 3 == 0) {
                rows = rows - 1;
            }

            if (position / 3 >= rows) {
                ingredientViewHolder.binding.horizontalDivider.setVisibility(View.GONE);
            } else {
                ingredientViewHolder.binding.horizontalDivider.setVisibility(View.VISIBLE);
            }

            // The right divider is hidden in the third column and on the last item; for example,
            // with 8 items it is hidden at positions 2, 5 and 7.
            if (position + 1 >= itemsCount || position % 3 == 2) {
                ingredientViewHolder.binding.verticalDivider.setVisibility(View.GONE);
            } else {
                ingredientViewHolder.binding.verticalDivider.setVisibility(View.VISIBLE);
            }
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

    class IngredientViewHolder extends RecyclerView.ViewHolder {

        IngredientDetailItemBinding binding;

        IngredientViewHolder(IngredientDetailItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
