package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName

/**
 * A promo action's image (src, with the category or dish it leads to) or a shop's image (url).
 */
data class Image(
    @SerializedName("id")
    val id: Int,
    @SerializedName("src")
    val src: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("promocode")
    val promocode: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("dish")
    val dish: Dish?
)
