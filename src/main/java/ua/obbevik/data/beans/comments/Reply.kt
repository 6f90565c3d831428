package ua.obbevik.data.beans.comments

import com.google.gson.annotations.SerializedName

/**
 * The support answer to a review.
 */
data class Reply(
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("createdAt")
    val createdAt: String?
)
