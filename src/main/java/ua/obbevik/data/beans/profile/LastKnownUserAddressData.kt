/*
 * Gson-mapped last known user address: street text, optional house, and coordinates as latitude
 * and longitude.
 */
package ua.obbevik.data.beans.profile

import com.google.gson.annotations.SerializedName

data class LastKnownUserAddressData(
    @SerializedName("address")
    val address: String,
    @SerializedName("house")
    val house: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
