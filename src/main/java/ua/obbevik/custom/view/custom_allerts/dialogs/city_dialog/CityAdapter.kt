/*
 * Lists cities in a RecyclerView with one selected row and reports the chosen CityBean through
 * onSelected. The isSelected flags live in the shared CityWrapper list, and lastSelectedPos tracks
 * the row to unselect. A click clears the old flag, sets the new one, rebinds every row and then
 * calls the callback.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.obbevik.databinding.ItemCityBinding
import ua.obbevik.domain.beans.CityBean
import ua.obbevik.tools.onSingleClick

class CityAdapter(
    val list: List<CityWrapper>,
    val onSelected: (CityBean) -> Unit
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    private var lastSelectedPos: Int = 0

    /**
     * indexOfLast returns -1 when no wrapper is selected; that is clamped to 0, so the first row
     * is treated as the previous selection.
     */
    init {
        val index = list.indexOfLast {
            it.isSelected
        }
        lastSelectedPos = index
        if (lastSelectedPos <= 0) lastSelectedPos = 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = ItemCityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class CityViewHolder(val view: ItemCityBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bind(wrapper: CityWrapper, position: Int) {
            val city = wrapper.city
            // Text and selected state are set only for a non-blank name.
            if ((city.name?.isNotBlank() == true)) {
                view.tvCityDialog.text = city.name
                view.flCityDialog.isSelected = wrapper.isSelected
            }
            view.root.onSingleClick {
                // Unselects the previously selected row, selects the tapped one and stores the
                // position captured at bind time.
                if (lastSelectedPos >= 0 && layoutPosition <= list.lastIndex) {
                    list[lastSelectedPos].isSelected = false
                    wrapper.isSelected = true
                    lastSelectedPos = position
                    // Rebinds all rows so both the old and the new selection redraw.
                    notifyDataSetChanged()
                    onSelected(city)
                }
            }
        }
    }
}
