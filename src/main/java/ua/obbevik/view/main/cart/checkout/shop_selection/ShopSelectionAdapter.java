package ua.obbevik.view.main.cart.checkout.shop_selection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.databinding.CitiesItemBinding;
import ua.obbevik.domain.beans.FaveShopBean;

/**
 * Lists shops by name and reports taps through ItemClickInterface.
 */
public class ShopSelectionAdapter extends RecyclerView.Adapter<ShopSelectionAdapter.ShopSelectionViewHolder> {

    private List<FaveShopBean> itemList = new ArrayList<>();
    private ItemClickInterface itemClickInterface;

    @Override
    public ShopSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CitiesItemBinding itemBinding = CitiesItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShopSelectionViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ShopSelectionViewHolder holder, int position) {
        FaveShopBean bean = itemList.get(position);
        holder.binding.city.setText(bean.getName());
    }

    public void setItemClickInterface(ItemClickInterface clickInterface) {
        this.itemClickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Keeps the caller's list rather than a copy and redraws every row.
     */
    public void setData(List<FaveShopBean> faveListItems) {
        itemList = faveListItems;
        notifyDataSetChanged();
    }

    class ShopSelectionViewHolder extends RecyclerView.ViewHolder {

        CitiesItemBinding binding;

        public ShopSelectionViewHolder(CitiesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Set once per holder. The position and itemClickInterface are both read at tap time,
            // so the tap follows the row the holder currently shows, and setItemClickInterface may
            // be called after rows exist. A tap while the rows are being redrawn has no position.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickInterface.onItemclick(itemList.get(position));
                }
            });
        }
    }

    interface ItemClickInterface {
        void onItemclick(FaveShopBean shopBean);
    }
}
