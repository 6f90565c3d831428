package ua.obbevik.data.beans.profile

import com.google.gson.annotations.SerializedName

/**
 * A saved address of the client; isActual marks the one in use.
 */
data class Adress(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActual")
    val isActual: Boolean,
    @SerializedName("city")
    val city: City?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("house")
    val house: String?,
    @SerializedName("room")
    val room: String?,
    @SerializedName("entrance")
    val entrance: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("intercomCode")
    val intercomCode: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
