package ua.obbevik.data.beans.news

import com.google.gson.annotations.SerializedName

/**
 * A news entry; image is its picture's url.
 */
data class NewsItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("published")
    val published: String?,
    @SerializedName("image")
    val image: String?
)
