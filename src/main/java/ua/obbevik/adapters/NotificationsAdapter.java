/*
 * Shows notification messages with an unread marker, a title, the text and a creation time worded
 * relative to the current day. Taps are reported through an ItemSelectionCallback. setMessages
 * only appends, so the list grows across calls and each batch is inserted at the end. Each bind
 * parses the server timestamp and chooses one of three labels: time only, the "yesterday" label
 * plus the time, or a full date.
 */
package ua.obbevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ua.obbevik.databinding.NotificationItemBinding;
import ua.obbevik.domain.beans.NotificationMessage;
import ua.obbevik.tools.DateParseUtility;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsVH> {
    private List<NotificationMessage> messages;
    private ItemSelectionCallback<NotificationMessage> callback;
    /**
     * Caller-supplied label placed before the time for messages from the previous calendar day.
     */
    private String yesterdayString;
    /**
     * Day.month.year with 24-hour hours and minutes, used for messages older than yesterday. It
     * follows the device's default locale and time zone.
     */
    SimpleDateFormat dateFormat;

    public NotificationsAdapter(ItemSelectionCallback<NotificationMessage> callback, String s) {
        this.callback = callback;
        this.yesterdayString = s;
        messages = new ArrayList<>();
        dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    }

    public void setMessages(List<NotificationMessage> messages) {
        // LinkedHashSet drops duplicates within the incoming batch, using equals and hashCode, and
        // keeps first-seen order. For example, the batch [A, B, A] adds A and B. Items equal to
        // ones already in the list are still appended.
        Set<NotificationMessage> mySet = new LinkedHashSet<>(messages);
        ArrayList<NotificationMessage> updateItems = new ArrayList<>(mySet);
        this.messages.addAll(updateItems);
        // The inserted range starts at the old size. With 3 existing messages and 2 new ones, the
        // size becomes 5 and positions 3 and 4 are notified.
        this.notifyItemRangeInserted(this.messages.size() - updateItems.size(), updateItems.size());
    }

    @Override
    public NotificationsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationsVH(binding);
    }

    @Override
    public void onBindViewHolder(NotificationsVH holder, int position) {
        NotificationMessage message = messages.get(position);
        // The marker is hidden for read messages and shown otherwise.
        holder.binding.imgUnread.setVisibility(message.getRead() ? View.GONE : View.VISIBLE);
        holder.binding.tvTitle.setText(message.getTitle());
        holder.binding.tvMessage.setText(message.getMessage());
        // today and yesterday are rebuilt on every bind, so the labels follow the clock at bind
        // time.
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting from DAY_OF_YEAR rolls back across a year boundary, which is why YEAR is
        // compared as well below.
        yesterday.add(Calendar.DAY_OF_YEAR,-1);
        Calendar created = Calendar.getInstance();
        try {
            created.setTime(DateParseUtility.getServerTimeInDateFormat(message.getCreated_at()));
            // Both year and day of year must match, because day of year alone would also match the
            // same date in another year.
            if (today.get(Calendar.YEAR) == created.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR)) {
                holder.binding.tvDate.setText(DateParseUtility.formatToHhMm(message.getCreated_at()));
            } else if (yesterday.get(Calendar.YEAR) == created.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR)) {
                // Produces a leading space, the yesterday label, a comma and the time.
                holder.binding.tvDate.setText(
                        String.format(" %s, %s", yesterdayString,
                                DateParseUtility.formatToHhMm(message.getCreated_at())));
            } else {
                holder.binding.tvDate.setText(dateFormat.format(created.getTime()));
            }
        } catch (ParseException e) {
            // When the timestamp cannot be parsed, tvDate is cleared in this bind.
            holder.binding.tvDate.setText("");
            e.printStackTrace();
        }
        // A new listener is set on every bind and captures this position's message. It hides the
        // marker in the view and passes the message to the callback with true. The message's own
        // read flag is not changed by this adapter.
        holder.itemView.setOnClickListener((View.OnClickListener) v -> {
            holder.binding.imgUnread.setVisibility(View.GONE);
            callback.onItemSelected(message,true);
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class NotificationsVH extends RecyclerView.ViewHolder {
        NotificationItemBinding binding;
        public NotificationsVH(NotificationItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
