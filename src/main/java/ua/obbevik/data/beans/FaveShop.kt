package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.beans.profile.City

/**
 * A shop as the server sends it. Gson bypasses Kotlin null checks, so a missing object arrives as
 * null.
 */
data class FaveShop(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("imageSrc")
    val imageSrc: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("city")
    val city: City,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("areas")
    val areas: List<Area>,
    @SerializedName("aproximalDeliveryTime")
    val aproximalDeliveryTime: Double?,
    @SerializedName("aproximalPickUpTime")
    val aproximalPickUpTime: Double?,
    @SerializedName("discountPercentage")
    val discountPercentage: String?,
    @SerializedName("workTime")
    val workTime: WorkTime?
)
