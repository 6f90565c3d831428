/*
 * Shows a list of cities in a RecyclerView, marks the city whose id matches the current city with
 * a visible circle, and reports taps through a click callback. setData replaces both the list and
 * the current id, then redraws every row. Binding a matching row records its circle view in
 * currentCityCircle, and a tap hides that stored circle before showing the tapped row's circle.
 */
package ua.obbevik.view.main.profile.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.obbevik.databinding.CitiesItemBinding;
import ua.obbevik.domain.beans.CityBean;

public class CitySelectionAdapter extends RecyclerView.Adapter<CitySelectionAdapter.CitySelectionViewHolder> {
    private List<CityBean> cityList = new ArrayList<>();
    private CityClickInterface cityClickInterface;
    /**
     * Holds a city id rather than a list position; -1 means no row is marked unless some city has
     * that id.
     */
    private int currentCity = -1;
    /**
     * Circle of the row last shown as selected; a tap hides it first, so the old mark goes away
     * when a new row is chosen.
     */
    private View currentCityCircle;

    @Override
    public CitySelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CitiesItemBinding binding = CitiesItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CitySelectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CitySelectionViewHolder holder, final int position) {

        CityBean bean = cityList.get(position);
        holder.binding.city.setText(bean.getName());

        if (currentCity == bean.getId()) {
            currentCityCircle = holder.binding.circle;
            holder.binding.circle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.circle.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            // setCityClickInterface must be called before any tap, because the callback is used
            // without a null check.
            cityClickInterface.onItemclick(bean);
            if (currentCityCircle != null) {
                currentCityCircle.setVisibility(View.GONE);
            }

            currentCityCircle = holder.binding.circle;
            currentCityCircle.setVisibility(View.VISIBLE);

        });

    }

    public void setCityClickInterface(CityClickInterface cityClickInterface) {
        this.cityClickInterface = cityClickInterface;
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public void setData(List<CityBean> cityListItems, int currentCity) {
        // Stores the caller's list as is, without copying it, so later changes the caller makes
        // show up after the next redraw.
        this.cityList = cityListItems;
        this.currentCity = currentCity;
        notifyDataSetChanged();
    }

    class CitySelectionViewHolder extends RecyclerView.ViewHolder {
        CitiesItemBinding binding;

        public CitySelectionViewHolder(CitiesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }

    interface CityClickInterface {
        void onItemclick(CityBean cuCityBean);
    }
}
