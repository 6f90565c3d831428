package ua.obbevik.data.beans

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One corner of a shop's delivery polygon. Serializable because FaveShopBean, which keeps the
 * list, is passed in bundles.
 */
data class Area(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Serializable {
    fun toLatLng() = LatLng(latitude, longitude)
}
