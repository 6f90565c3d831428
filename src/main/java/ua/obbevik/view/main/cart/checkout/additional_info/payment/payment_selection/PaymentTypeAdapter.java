/*
 * Shows the payment methods in a RecyclerView, marks the chosen one with a circle and reports taps
 * to a click listener. setData replaces the list and the chosen id together, then redraws every
 * row. Each holder's click handler looks up the tapped item by adapter position, so it always
 * reads the list currently held by the adapter.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.data.beans.PaymentMethods;
import ua.obbevik.databinding.CitiesItemBinding;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ShopSelectionViewHolder> {

    private List<PaymentMethods> itemList = new ArrayList<>();
    private ItemClickInterface itemClickInterface;
    /**
     * Stays -1 until setData runs. If setData passes null, no row is marked.
     */
    private Integer currentPayment = -1;

    @Override
    public PaymentTypeAdapter.ShopSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CitiesItemBinding binding = CitiesItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ShopSelectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentTypeAdapter.ShopSelectionViewHolder holder, int position) {
        PaymentMethods item = itemList.get(position);
        // A method without a title is shown as GooglePay, the same label
        // PaymentTypePresenter.savePayment stores for such an item.
        if (item.getTitle() == null) {
            holder.binding.city.setText("GooglePay");
        } else {
            holder.binding.city.setText(item.getTitle());
        }
        // Only the row whose id equals currentPayment shows the circle. Every other row sets it to
        // GONE, which also clears the mark left on a recycled view.
        if (currentPayment != null && item.getId() == currentPayment) {
            holder.binding.circle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.circle.setVisibility(View.GONE);
        }
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setData(List<PaymentMethods> listItems, Integer currentPayment) {
        this.itemList = listItems;
        this.currentPayment = currentPayment;
        // Nothing finer is known about what changed, so the whole list is rebound; the chosen id
        // and the list must be updated in the same call to stay in step.
        notifyDataSetChanged();
    }

    class ShopSelectionViewHolder extends RecyclerView.ViewHolder {

        CitiesItemBinding binding;

        public ShopSelectionViewHolder(CitiesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The listener is attached once, when the holder is created, and it finds the current
            // item at tap time instead of keeping one.
            itemView.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION appears while the layout is being updated, for example right after
                // notifyDataSetChanged. The tap is then ignored instead of indexing the list with
                // -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClickInterface.onItemclick(itemList.get(position));
            });
        }
    }

    interface ItemClickInterface {
        void onItemclick(PaymentMethods item);
    }


}
