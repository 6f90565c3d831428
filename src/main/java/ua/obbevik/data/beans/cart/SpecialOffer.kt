/*
 * Holds one special offer from a cart, with each property read by Gson from its named JSON key.
 */
package ua.obbevik.data.beans.cart

import com.google.gson.annotations.SerializedName

data class SpecialOffer(
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("giftCount")
    val giftCount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("promotion")
    val promotion: String
)
