package ua.obbevik.data.beans.cart

import com.google.gson.annotations.SerializedName

/**
 * What an Addition adds (e.g. a sauce); freeCount pieces come free of charge.
 */
data class AdditionRule(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("freeCount")
    val freeCount: Int?
)
