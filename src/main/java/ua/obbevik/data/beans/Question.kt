package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName

/**
 * A feedback topic; isApp marks the one about the app itself.
 */
data class Question(
    @SerializedName("id")
    val id: Int,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("isApp")
    val isApp: Boolean
)
