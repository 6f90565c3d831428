/*
 * Takes a loaded city list, stores it on the activity and shows it in a horizontal RecyclerView
 * through MapCitiesAdapter, where clicks go to onCityClick.
 */
package ua.obbevik.view.shop_map

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.obbevik.databinding.ActivityMainMapBinding
import ua.obbevik.domain.beans.CityBean

internal class CitiesLoadedCallback(
    private val activity: MainMapActivity,
    private val binding: ActivityMainMapBinding
) : (List<CityBean>) -> Unit {
    override fun invoke(p0: List<CityBean>) {
        // The cast requires that the caller passes an ArrayList. Any other List type throws
        // ClassCastException here.
        activity.cities = p0 as ArrayList<CityBean>
        val adapter = MapCitiesAdapter(p0, activity::onCityClick)
        binding.rvCitiesDeliveries.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvCitiesDeliveries.adapter = adapter
    }
}
