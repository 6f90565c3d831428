package ua.obbevik.data.beans.comments

import com.google.gson.annotations.SerializedName

/**
 * One page of client reviews, each with the support reply when there is one.
 */
data class CommentsResponse(
    @SerializedName("items")
    val items: List<Comment>
) {
    data class Comment(
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("createdAt")
        val createdAt: String?,
        @SerializedName("reply")
        val reply: Reply?
    )
}
