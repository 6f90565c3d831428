/*
 * Lists plain strings in a RecyclerView, one DeliveryItemBinding row per string. setData swaps in
 * the caller's list itself and redraws every row, so the adapter and the caller then share one
 * list.
 */
package ua.obbevik.view.main.profile.delivery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.databinding.DeliveryItemBinding;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder> {

    private List<String> items = new ArrayList<>();

    @NonNull
    @Override
    public DeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent, so width and height set on the row's root in XML are not
        // applied.
        return new DeliveryViewHolder(
                DeliveryItemBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryViewHolder holder, int position) {
        String item = items.get(position);
        holder.binding.text.setText(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<String> list) {
        // The reference is kept, not copied. Later edits to the caller's list change what
        // getItemCount and onBindViewHolder see without any notify call, and a null list makes
        // getItemCount throw.
        items = list;
        notifyDataSetChanged();
    }

    class DeliveryViewHolder extends RecyclerView.ViewHolder {
        DeliveryItemBinding binding;

        public DeliveryViewHolder(DeliveryItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
