/*
 * Binds dishes to cards with a photo, a type label, prices, weight, a favorite toggle and either a
 * quantity counter or a cart button. User actions go to a RecyclerViewClickListener, and the info
 * icon goes to a separate ItemSelectionCallback. Cart quantities come from a SparseIntArray keyed
 * by dish id, set through setCartData. setLogged decides whether actions are forwarded or replaced
 * by onUnlogged. In favorite mode, changeFavoriteForDish removes a dish instead of flipping its
 * flag, and the top gap is hidden. setData and setCartData keep the caller's objects by reference
 * and rebind every row.
 */
package ua.obbevik.adapters;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomCounter;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;
import ua.obbevik.databinding.DishItemBinding;

public class DishAdapter extends RecyclerView.Adapter<DishAdapter.DishViewHolder> {
    private List<DishEntity> dishEntities = new ArrayList<>();
    private RecyclerViewClickListener listener;
    /**
     * Maps dish id to quantity in the cart. SparseIntArray.get returns 0 for an absent id, so a
     * dish not in the cart shows a count of 0.
     */
    private SparseIntArray mapFromCart = new SparseIntArray();
    private ItemSelectionCallback<DishEntity> infoListener;
    /**
     * Defaults to true, so actions are forwarded until setLogged(false) is called.
     */
    private boolean isLogged = true;
    private boolean isFavoriteMode = false;

    public DishAdapter(RecyclerViewClickListener listener, ItemSelectionCallback<DishEntity> infoListener) {
        this.listener = listener;
        this.infoListener = infoListener;
    }

    /**
     * Finds the first dish with the given id and stops there; nothing happens if no dish matches.
     * In favorite mode the dish is removed from the held list and its row animated out. Otherwise
     * the entity's flag is changed in place and its row rebound.
     */
    public void changeFavoriteForDish(boolean isOnFavorite, int dishId) {
        for (int position = 0; position < dishEntities.size(); position++) {
            DishEntity entity = dishEntities.get(position);
            if (entity.getId() == dishId) {
                if (isFavoriteMode) {
                    // setData keeps the caller's list by reference, so this removal also changes
                    // the caller's list.
                    dishEntities.remove(position);
                    notifyItemRemoved(position);
                } else {
                    entity.setFlagFavorite(isOnFavorite);
                    notifyItemChanged(position);
                }
                break;
            }
        }
    }


    @NonNull
    @Override
    public DishViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        DishItemBinding binding = DishItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DishViewHolder(binding);
    }

    public void setLogged(boolean logged) {
        // Click handlers read this field when a click happens, so the new value applies to later
        // clicks even before rows are rebound.
        isLogged = logged;
        notifyDataSetChanged();
    }

    public void setInFavorite() {
        // Triggers no rebind, so call it before setData if the first row should lose its gap from
        // the first bind.
        this.isFavoriteMode = true;
    }

    @Override
    public void onBindViewHolder(@NonNull DishViewHolder holder, int position) {
        DishEntity dishEntity = dishEntities.get(position);
        // Only the first row of the normal list shows the extra top gap.
        if (position == 0 && !isFavoriteMode) {
            holder.binding.gapView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.gapView.setVisibility(View.GONE);
        }
        // Clears the image left by a recycled holder before the new load starts.
        holder.binding.dishPhotoIv.setImageResource(0);
        if (dishEntity != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_300_300);
            Glide.with(holder.binding.dishPhotoIv.getContext())
                    .load(dishEntity.getImageUri())
                    .apply(requestOptions)
                    .into(holder.binding.dishPhotoIv);

            Integer imgId = null;
            String type = dishEntity.getType();

            // Labels are chosen by exact, case-sensitive match on the type string. Any other value
            // leaves imgId null and shows the layout's default hit label.
            if (type != null && !type.isEmpty()) {
                switch (type) {
                    case "Хит":
                        imgId = R.drawable.hit;
                        break;
                    case "Вегетарианские":
                        imgId = R.drawable.vegan;
                        break;
                    case "Острые":
                        imgId = R.drawable.spicy;
                        break;
                    case "Новые":
                        imgId = R.drawable.new_icon;
                        break;
                    case "Распродажа":
                        imgId = R.drawable.sale;
                        break;
                }
            }

            if (imgId != null) {
                RequestOptions requestOptions2 = new RequestOptions()
                        .placeholder(R.drawable.placeholder_300_300);
                Glide.with(holder.binding.dishLabelIv.getContext())
                        .applyDefaultRequestOptions(requestOptions2)
                        .load(imgId)
                        .into(holder.binding.dishLabelIv);
            } else {
                // Clearing cancels any label load still pending for a recycled holder, so it
                // cannot later overwrite the fixed hit image set next.
                Glide.with(holder.binding.dishLabelIv.getContext()).clear(holder.binding.dishLabelIv);
                holder.binding.dishLabelIv.setImageResource(R.drawable.hit);
            }
            holder.binding.dishTitleTv.setText(dishEntity.getTitle());
            holder.binding.imgInfo.setOnClickListener(v -> {
                infoListener.onItemSelected(dishEntity, false);
            });

            holder.binding.dishIngredientsTv.setText(dishEntity.getIngredients());
            // The piece count shows only above 1; for example, 8 shows "8" followed by the pcs
            // string, while 1 or 0 hides the view.
            if (dishEntity.getCountPieces() > 1) {
                holder.binding.dishSlicesTv.setVisibility(View.VISIBLE);
                holder.binding.dishSlicesTv.setText(dishEntity.getCountPieces() + holder.binding.dishLabelIv.getResources().getString(R.string.pcs));
            } else {
                holder.binding.dishSlicesTv.setVisibility(View.GONE);
            }
            // An old price of exactly 0 hides both old-price views as INVISIBLE, so their space
            // stays in the layout. Prices are shown rounded, for example 149.5 as 150.
            if (dishEntity.getOldPrice() == 0) {
                holder.binding.oldPriceTv.setVisibility(View.INVISIBLE);
                holder.binding.oldPriceMarkTv.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.oldPriceTv.setText(String.valueOf(Math.round(dishEntity.getOldPrice())));
                holder.binding.oldPriceTv.setVisibility(View.VISIBLE);
                holder.binding.oldPriceMarkTv.setVisibility(View.VISIBLE);
            }
            holder.binding.priceTv.setText(String.valueOf(Math.round(dishEntity.getPrice())));
            holder.binding.dishWeightTv.setText(dishEntity.getWeight() + holder.binding.dishLabelIv.getResources().getString(R.string.gram));
            // A click reports the opposite of the selected state and does not toggle the view
            // here. The icon changes only when the entity's flag changes and the row is rebound,
            // for example through changeFavoriteForDish.
            holder.binding.imgFavorite.setSelected(dishEntity.isFlagFavorite());
            holder.binding.imgFavorite.setOnClickListener(v -> {
                if (isLogged) {
                    listener.onFavoriteChecked(dishEntity, !v.isSelected());
                } else {
                    listener.onUnlogged();
                }
            });
            // Reports the holder's current adapter position, looked up at click time.
            holder.itemView.setOnClickListener(v -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(currentPosition);
                }
            });
            CustomCounter customCounter = holder.binding.customCounter;
            // Dishes without modifiers show the counter with their cart quantity; all others show
            // only the cart button.
            if (dishEntity.isFlagNoModifiers()) {
                customCounter.setCount(mapFromCart.get(dishEntity.getId()));
                customCounter.setVisibility(View.VISIBLE);
                holder.binding.cartBtn.setVisibility(View.GONE);
            } else {
                customCounter.setVisibility(View.GONE);
                holder.binding.cartBtn.setVisibility(View.VISIBLE);
            }
            // The counter gets a cart item built from the dish, with an empty string and -1 values
            // for the last three arguments.
            customCounter.setProduct(new CartItemFull(
                    dishEntity.getId(),
                    dishEntity.getTitle(),
                    dishEntity.getPrice(),
                    dishEntity.getImageUri(), "", -1, -1));
            customCounter.onItemClick(new CustomCounter.ItemClickListener() {
                @Override
                public void onPlusClick(int count) {
                    if (isLogged) {
                        listener.onPlusClick(dishEntity, count, dishEntity.getFlagSimple());
                        // For a no-modifier dish that is not simple, the counter is set one below
                        // the reported count; for example, a reported 3 shows 2.
                        if (dishEntity.isFlagNoModifiers() && !dishEntity.getFlagSimple()) {
                            customCounter.setCount(count - 1);
                        }
                    } else {
                        // When logged out, the counter is reset to 0 and only onUnlogged is
                        // reported.
                        customCounter.setCount(0);
                        listener.onUnlogged();
                    }
                }

                @Override
                public void onMinusClick(int count) {
                    if (isLogged) {
                        listener.onMinusClick(dishEntity, count, dishEntity.getFlagSimple());
                        // For a non-simple dish the counter is raised by one and the row rebound.
                        // For a visible counter, rebinding sets the shown count again from
                        // mapFromCart.
                        if (!dishEntity.getFlagSimple()) {
                            customCounter.setCount(customCounter.getCount() + 1);
                            // The position is looked up at click time because the bind-time
                            // position can be stale after inserts or removals. NO_POSITION means
                            // the holder is not in the current data, so nothing is rebound.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                notifyItemChanged(currentPosition);
                            }
                        }
                    } else {
                        customCounter.setCount(0);
                        listener.onUnlogged();
                    }
                }
            });
            holder.binding.cartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogged) {
                        listener.onCartClick(dishEntity);
                    } else {
                        listener.onUnlogged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dishEntities.size();
    }

    public void setData(List<DishEntity> dishEntities) {
        this.dishEntities = dishEntities;
        notifyDataSetChanged();
    }

    /**
     * Quantities are read by dish id each time a row binds.
     */
    public void setCartData(SparseIntArray mapFromCart) {
        this.mapFromCart = mapFromCart;
        notifyDataSetChanged();
    }

    class DishViewHolder extends RecyclerView.ViewHolder {

        DishItemBinding binding;

        DishViewHolder(DishItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface RecyclerViewClickListener {
        void onItemClick(int position);

        void onFavoriteChecked(DishEntity entity, boolean isChecked);

        void onPlusClick(DishEntity entity, int count, boolean isFlagSimple);

        void onMinusClick(DishEntity entity, int count, boolean isFlagSimple);

        void onUnlogged();

        void onCartClick(DishEntity dishEntity);
    }

    public interface InfoClickListener extends ItemSelectionCallback<DishEntity> {
    }

}
