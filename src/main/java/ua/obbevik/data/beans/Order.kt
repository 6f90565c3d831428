package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName

/**
 * One past order in Finances; only its total is read.
 */
data class Order(
    @SerializedName("total")
    val total: Double?
)
