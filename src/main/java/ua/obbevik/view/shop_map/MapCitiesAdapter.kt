/*
 * RecyclerView adapter that shows one card per CityBean with its name. On tap it passes that
 * city's googleCityId, not its numeric id, to onItemClick. The list is held by reference, so later
 * changes to it appear only after the adapter is notified.
 */
package ua.obbevik.view.shop_map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.obbevik.databinding.ItemCityMapRecyclerBinding
import ua.obbevik.domain.beans.CityBean

class MapCitiesAdapter(
    private val citiesList: MutableList<CityBean>,
    val onItemClick: (cityID: String) -> Unit
) : RecyclerView.Adapter<MapCitiesAdapter.CitiesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitiesHolder {
        val binding = ItemCityMapRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CitiesHolder(binding)
    }

    override fun getItemCount(): Int = citiesList.size

    override fun onBindViewHolder(holder: CitiesHolder, position: Int) {
        val city = citiesList[position]
        holder.bind(city, onItemClick)
    }

    class CitiesHolder(private val binding: ItemCityMapRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(city: CityBean, onItemClick: (cityID: String) -> Unit) {
            binding.tvCityName.text = city.name
            // The listener is set on every bind, so a recycled holder reports the city it
            // currently shows rather than an earlier one.
            binding.cardCity.setOnClickListener {
                onItemClick(city.googleCityId)
            }
        }
    }
}
