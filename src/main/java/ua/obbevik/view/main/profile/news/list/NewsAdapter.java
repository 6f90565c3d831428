/*
 * Shows news items in a RecyclerView, with one NewsItemBinding row per holder. Each row gets the
 * item's title and published date, and Glide loads its image from the item's URL. setData only
 * appends items and then redraws every row. A tap reads the holder's current position and passes
 * that item to the optional click callback.
 */
package ua.obbevik.view.main.profile.news.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.databinding.NewsItemBinding;
import ua.obbevik.domain.beans.NewsItem;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * This stays null until setItemClickcallback is called, and taps are ignored while it is null.
     */
    private ItemClickcallback itemClickcallback;

    public interface ItemClickcallback {
        void onItemClick(NewsItem newsItem);
    }

    private List<NewsItem> newsList = new ArrayList<>();

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsItemBinding binding =
                NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NewsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        NewsItem newsItem = newsList.get(position);

        holder.binding.title.setText(newsItem.getTitle());
        holder.binding.date.setText(newsItem.getPublished());
        Glide.with(holder.binding.imageCard).load(newsItem.getUrl()).into(holder.binding.imageCard);
    }


    public void setItemClickcallback(ItemClickcallback itemClickcallback) {
        this.itemClickcallback = itemClickcallback;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Appends rather than replaces, so calling it with page 1 and then page 2 keeps both pages.
     * Repeated items show twice, and nothing here clears the list.
     */
    public void setData(List<NewsItem> data){
        newsList.addAll(data);
        notifyDataSetChanged();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {

        NewsItemBinding binding;

        public NewsViewHolder(NewsItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            itemView.getRoot().setOnClickListener(v -> {
                // The position is read at click time, so the tap still maps to the right item
                // after earlier changes. Any tap that arrives while the position is NO_POSITION,
                // during a layout change, is dropped.
                int position = getAdapterPosition();
                if (itemClickcallback != null && position != RecyclerView.NO_POSITION) {
                    itemClickcallback.onItemClick(newsList.get(position));
                }
            });
        }

    }
}
