/*
 * Feeds a RecyclerView category cells, each an image and a name, in an endless loop. getItemCount
 * reports Integer.MAX_VALUE once data exists, and onBindViewHolder maps each position back into
 * the list with modulo. getFirstCellForScroll gives a position near the middle that maps to the
 * first category, so a caller can start there and let the user scroll both ways.
 */
package ua.obbevik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.data.room.entity.CategoryEntity;
import ua.obbevik.databinding.CategoryHorizontalItemBinding;

public class CategorySmallHorizontalAdapter extends RecyclerView.Adapter<CategorySmallHorizontalAdapter.CategoryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData supplies categories.
     */
    private List<CategoryEntity> categories = new ArrayList<>();


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryHorizontalItemBinding binding = CategoryHorizontalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {

        // The list is shown endlessly, so wrap the position around the data
        position = position % categories.size();

        CategoryEntity categoryEntity = categories.get(position);
        if (categoryEntity != null) {

            // centerCrop fills the image view, and the placeholder shows while the image loads.
            RequestOptions requestOption = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.page_1_copy);

            Glide.with(categoryViewHolder.binding.img.getContext())
                    .load(categoryEntity.getUriImage())
                    .apply(requestOption)
                    .into(categoryViewHolder.binding.img);

            categoryViewHolder.binding.text.setText(categoryEntity.getName());

        }
    }

    /**
     * Keeps the caller's list by reference and rebinds everything. The list must not be empty, or
     * getFirstCellForScroll divides by zero.
     */
    public void setData(List<CategoryEntity> images) {
        this.categories = images;
        notifyDataSetChanged();
    }

    public int getFirstCellForScroll() {
        int firstCell = Integer.MAX_VALUE / 2;
        // Rounds the midpoint down to a multiple of the list size so that the position maps to
        // index 0. Example: Integer.MAX_VALUE / 2 is 1073741823; with 5 categories 1073741823 % 5
        // = 3, so this returns 1073741820, which is index 0.
        return firstCell - firstCell % categories.size();
    }

    @Override
    public int getItemCount() {
        // An empty list reports no items, so nothing is bound until data is set.
        return categories.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        CategoryHorizontalItemBinding binding;

        CategoryViewHolder(CategoryHorizontalItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
