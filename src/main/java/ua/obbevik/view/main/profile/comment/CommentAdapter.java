/*
 * Shows CommentItem entries in a RecyclerView, one inflated CommentItemBinding row per item.
 * setData appends the given items to the adapter's own list and then redraws every row.
 * onBindViewHolder fills each row's comment, name and date, and shows the reply block only when
 * the item carries a non-empty support comment. Items are kept across calls, so repeated setData
 * calls grow the list instead of replacing it.
 */
package ua.obbevik.view.main.profile.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.databinding.CommentItemBinding;
import ua.obbevik.domain.beans.CommentItem;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.NewsViewHolder> {

    /**
     * Owned by the adapter: setData copies the caller's elements in with addAll, so later changes
     * to the caller's list do not reach it.
     */
    private List<CommentItem> commentItems = new ArrayList<>();

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without being attached, since RecyclerView attaches rows itself.
        CommentItemBinding itemBinding = CommentItemBinding
                .inflate((LayoutInflater.from(parent.getContext())), parent, false);
        return new NewsViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        CommentItem commentItem = commentItems.get(position);

        holder.binding.comment.setText(commentItem.getUserComment());
        holder.binding.name.setText(commentItem.getUserName());
        holder.binding.date.setText(commentItem.getUserPublished());

        // A null or zero-length support comment hides the whole reply block. Rows are recycled, so
        // the else branch must set VISIBLE again, or a row reused from a comment without a reply
        // would stay hidden.
        if (commentItem.getSupportComment() == null || commentItem.getSupportComment().length() == 0) {
            holder.binding.replyBlock.setVisibility(View.GONE);
        } else {
            holder.binding.replyBlock.setVisibility(View.VISIBLE);
            holder.binding.replyComment.setText(commentItem.getSupportComment());
            holder.binding.replyName.setText(commentItem.getSupportName());
            holder.binding.replyDate.setText(commentItem.getSupportPublished());
        }
    }

    @Override
    public int getItemCount() {
        return commentItems.size();
    }

    public void setData(List<CommentItem> list) {
        // Appends rather than replaces, so passing the same list twice shows every comment twice.
        commentItems.addAll(list);
        notifyDataSetChanged();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        CommentItemBinding binding;

        public NewsViewHolder(CommentItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
