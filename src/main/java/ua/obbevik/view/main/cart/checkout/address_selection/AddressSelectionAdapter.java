/*
 * Shows a list of AddressEntity rows in a RecyclerView and reports which one the user taps.
 * setData swaps in the list and redraws every row. onCreateViewHolder inflates one
 * ItemRecentlyAddressBinding per holder. onBindViewHolder builds one address line per row and
 * attaches a click listener that passes the entry to itemClickInterface.
 */
package ua.obbevik.view.main.cart.checkout.address_selection;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.databinding.ItemRecentlyAddressBinding;
import ua.obbevik.domain.beans.AddressEntity;

public class AddressSelectionAdapter extends RecyclerView.Adapter<AddressSelectionAdapter.ShopSelectionViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<AddressEntity> itemList = new ArrayList<>();
    private ItemClickInterface itemClickInterface;

    @Override
    public ShopSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecentlyAddressBinding itemBinding = ItemRecentlyAddressBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShopSelectionViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ShopSelectionViewHolder holder, int position) {
        AddressEntity bean = itemList.get(position);

        Resources resources = holder.itemView.getResources();

        // Each part becomes an empty string when it is missing. City and street are skipped only
        // when null, while house and room are also skipped when empty. The floor is appended as
        // is. getCity() itself is dereferenced, so it must be non-null. Example: city name null,
        // street "Main", house "", room null and floor null gives "Main".
        String address = (bean.getCity().getName() == null ? "" : String.format(resources.getString(R.string.value_comma), bean.getCity().getName()))
                + (bean.getStreet() == null ? "" : bean.getStreet())
                + ((bean.getHouse() == null || bean.getHouse().isEmpty()) ? "" : String.format(resources.getString(R.string.dot_with_house), bean.getHouse()))
                + ((bean.getRoom() == null || bean.getRoom().isEmpty()) ? "" : String.format(resources.getString(R.string.dot_with_room), bean.getRoom()))
                + (bean.getFloor() == null ? "" : bean.getFloor());
        holder.binding.tvAddress.setText(address);

        // The position is captured at bind time. A tap looks up that index in whatever list
        // itemList holds when the tap happens.
        holder.itemView.setOnClickListener(v -> itemClickInterface.onItemClick(itemList.get(position)));
    }

    void setItemClickInterface(ItemClickInterface clickInterface) {
        this.itemClickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setData(List<AddressEntity> listItems) {
        // Keeps a reference to the caller's list rather than a copy. The list must be non-null
        // because getItemCount calls size() on it.
        itemList = listItems;
        notifyDataSetChanged();
    }

    class ShopSelectionViewHolder extends RecyclerView.ViewHolder {

        ItemRecentlyAddressBinding binding;

        ShopSelectionViewHolder(ItemRecentlyAddressBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    interface ItemClickInterface {
        void onItemClick(AddressEntity entity);
    }
}
