/*
 * Single-choice list of modifier entities. Each row shows an image loaded with Glide, a name and a
 * radio button. The choice is tracked by position in the adapter, not stored in the entities. A
 * tap moves the choice and redraws only the previous and the new row. getLastIdModifier reads the
 * id of the entity at the chosen position.
 */
package ua.obbevik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.data.room.entity.ModifierEntity;
import ua.obbevik.databinding.SelectComplexItemBinding;

public class SelectComplexAdapter extends RecyclerView.Adapter<SelectComplexAdapter.SelectComplexViewHolder>{


    private List<ModifierEntity> complexes;
    /**
     * Defaults to 0, so the first row is drawn as chosen before any tap.
     */
    private int positionChecked;
    /**
     * Row last drawn as chosen, kept so its radio and background can be cleared on the next tap.
     */
    private int oldPositionChecked;

    public SelectComplexAdapter() {
        this.complexes = new ArrayList<>();
    }

    @Override
    public SelectComplexViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        SelectComplexItemBinding itemView = SelectComplexItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new SelectComplexViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( SelectComplexViewHolder holder, int position) {
        ModifierEntity modifier = complexes.get(position);
        if (modifier != null) {
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder drawable is shown while the image loads.
            requestOptions = requestOptions.placeholder(R.drawable.page_1_copy)
                    .centerCrop();
            requestOptions.centerCrop();
            Glide.with(holder.binding.img.getContext())
                    .load(modifier.getUriImage())
                    .apply(requestOptions)
                    .into(holder.binding.img);
            holder.binding.text.setText(modifier.getName());
            // The radio state and the background both come from positionChecked, so they stay in
            // step when rows are recycled.
            holder.binding.statusRb.setChecked(position == positionChecked);
            holder.binding.selectComplexItem.setBackgroundResource(
                    position == positionChecked ? R.color.black_dim : R.color.black
            );
        }
    }

    @Override
    public int getItemCount() {
        return complexes.size();
    }

    public void setData(List<ModifierEntity> modifierEntities) {
        this.complexes = modifierEntities;
        // positionChecked is not reset, so it keeps its index into the new list.
        notifyDataSetChanged();
    }


    public int getLastIdModifier() {
        // Uses the chosen position, or 0 if no row was tapped. With an empty list, get(0) throws
        // IndexOutOfBoundsException.
        return  complexes.get(positionChecked).getId();
    }
    class SelectComplexViewHolder extends RecyclerView.ViewHolder {

        SelectComplexItemBinding binding;

        SelectComplexViewHolder(SelectComplexItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            itemView.selectComplexItem.setOnClickListener(v -> {
                // NO_POSITION is reported while the row is being removed or before layout.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                positionChecked = getAdapterPosition();
                // The old row is notified first and the new row next, then the new row becomes the
                // old one. For example, if row 2 is chosen and row 5 is tapped, row 2 loses its
                // radio and row 5 gains it. Tapping the chosen row notifies that row twice.
                notifyItemChanged(oldPositionChecked);
                notifyItemChanged(positionChecked);
                oldPositionChecked = positionChecked;
            });
        }
    }
}
