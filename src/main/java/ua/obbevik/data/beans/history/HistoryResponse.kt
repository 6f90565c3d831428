package ua.obbevik.data.beans.history

import com.google.gson.annotations.SerializedName

/**
 * One page of past orders and the number of pages.
 */
data class HistoryResponse(
    @SerializedName("items")
    val items: List<HistoryItem?>?,
    @SerializedName("pages")
    val pages: Int
)
