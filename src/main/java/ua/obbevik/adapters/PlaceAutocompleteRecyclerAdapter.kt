/*
 * Turns typed text into Google Places autocomplete suggestions and lists them. The Filter's
 * performFiltering runs on Android's filter worker thread and calls getAutocomplete. That method
 * blocks for up to 60 seconds on the Places task, limits results to Ukraine and the given type
 * filter, and drops premise-level predictions. publishResults then runs on the main thread, swaps
 * in the new list and redraws it. One session token is shared by every query until a row is
 * clicked, and the click replaces it. PredictionListener hears the result count or an error from
 * the worker thread.
 */
package ua.obbevik.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.concurrent.TimeUnit

import ua.obbevik.R

@SuppressLint("NotifyDataSetChanged")
class PlaceAutocompleteRecyclerAdapter(
    private val placesClient: PlacesClient,
    private val mPlaceFilter: TypeFilter,
    private val predictionListener: PredictionListener?
) : RecyclerView.Adapter<PlaceAutocompleteRecyclerAdapter.PlaceAutocompleteToolsHolder>(),
    Filterable {
    /**
     * Groups successive queries into one Places session; it is renewed only in a row's click
     * handler.
     */
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    /**
     * Replaced or cleared by publishResults; onBindViewHolder and getItemCount read it.
     */
    private var mResultList = arrayListOf<AutocompletePrediction>()
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Blocking here is acceptable because Filter runs this method off the main thread; a
             * null result becomes a count of 0.
             */
            protected override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                val results = Filter.FilterResults()
                val autocomplete = getAutocomplete(constraint)
                results.values = autocomplete
                results.count = (autocomplete?.size ?: 0)
                return results
            }

            protected override fun publishResults(
                constraint: CharSequence,
                results: Filter.FilterResults
            ) {
                // A count of 0 covers both a null result and a list that became empty after
                // filtering.
                if (results.count > 0) {
                    // getAutocomplete builds its list with mutableListOf, which is an ArrayList on
                    // the JVM, so this cast holds.
                    mResultList = results.values as ArrayList<AutocompletePrediction>
                } else {
                    mResultList.clear()
                }
                notifyDataSetChanged()
            }

            /**
             * Gives the prediction's full text without any style span.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                return if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)
                } else {
                    super.convertResultToString(resultValue)
                }
            }
        }
    }

    /**
     * Submits an autocomplete query to the Places SDK.
     * Returns a list of predictions given a query entered so far.
     */
    private fun getAutocomplete(constraint: CharSequence): List<AutocompletePrediction>? {
        // Each request uses the current session token, so all queries before a click count as one
        // session.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("UA")
            .setTypeFilter(mPlaceFilter)
            .setQuery(constraint.toString())
            .setSessionToken(sessionToken)
            .build()
        val autocompletePredictions =
            placesClient.findAutocompletePredictions(request)
        // A timeout, interruption or task failure is swallowed here; the task's own state decides
        // what happens next.
        try {
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.toString()
        }
        // False when the wait timed out before completion or the task failed, which leads to the
        // error path below.
        if (autocompletePredictions.isSuccessful) {
            val filtered = mutableListOf<AutocompletePrediction>()
            try {
                val findAutocompletePredictionsResponse =
                    autocompletePredictions.result
                // filter predictions types
                for (item in findAutocompletePredictionsResponse.autocompletePredictions) {
                    if (!item.placeTypes.contains(
                            Place.Type.PREMISE
                        )
                    ) {
                        filtered.add(item)
                    }
                }
                predictionListener?.predictionFound(filtered.size)
                return filtered
            } catch (e: java.lang.Exception) {
                predictionListener?.placePredictionError()
                return null
            }
        } else {
            // Only printed when the task carries an exception.
            val exception = autocompletePredictions.exception
            exception?.printStackTrace()
        }
        // Reached when the task did not succeed. The listener is told, and returning null makes
        // publishResults clear the list.
        predictionListener?.placePredictionError()
        return null
    }

    /**
     * Looks up the primary and secondary text views once per holder, so binding does not search
     * the view tree again.
     */
    class PlaceAutocompleteToolsHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var body: TextView

        init {
            title = itemView.findViewById(R.id.place_autocomplete_prediction_primary_text)
            body = itemView.findViewById(R.id.place_autocomplete_prediction_secondary_text)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlaceAutocompleteToolsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated with the parent for layout params, but not attached, since RecyclerView
        // attaches rows itself.
        val v = layoutInflater.inflate(
            R.layout.place_autocomplete_item_prediction_custom, parent, false
        )
        return PlaceAutocompleteToolsHolder(v)
    }

    override fun onBindViewHolder(
        holder: PlaceAutocompleteToolsHolder,
        position: Int
    ) {
        val item = mResultList[position]
        val title = holder.title
        val body = holder.body
        val margin = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
        // The primary text gets a bold span and the secondary text a normal one, both from the
        // shared companion spans.
        title.text = (item.getPrimaryText(STYLE_BOLD))
        body.text = (item.getSecondaryText(STYLE_NORMAL))

        // The listener is notified first, then a fresh token makes the next query start a new
        // session.
        holder.itemView.setOnClickListener {
            onPredictionClickListener?.onPredictionItemClick(item)
            sessionToken = AutocompleteSessionToken.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return mResultList.size
    }

    /**
     * Both methods are called from getAutocomplete, so they run on the filter's worker thread, not
     * the main thread.
     */
    interface PredictionListener {
        fun predictionFound(count: Int)
        fun placePredictionError()
    }

    interface OnPredictionClickListener {
        fun onPredictionItemClick(prediction: AutocompletePrediction)
    }

    /**
     * When unset, row clicks still renew the session token but notify no one.
     */
    var onPredictionClickListener: OnPredictionClickListener? = null

    /**
     * A single pair of span instances is reused for every bound row.
     */
    companion object {
        val STYLE_BOLD: CharacterStyle = StyleSpan(Typeface.BOLD)
        val STYLE_NORMAL: CharacterStyle = StyleSpan(Typeface.NORMAL)
    }
}
