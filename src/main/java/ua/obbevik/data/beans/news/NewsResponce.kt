package ua.obbevik.data.beans.news

import com.google.gson.annotations.SerializedName

/**
 * One page of news.
 */
data class NewsResponce(
    @SerializedName("items")
    val items: List<NewsItem?>?
)
