package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.room.entity.NotificationMessageEntity

/**
 * A message to the client, read from the server and cached as NotificationMessageEntity.
 */
data class NotificationMessage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("read")
    var read: Boolean
) {
    fun toEntity() = NotificationMessageEntity(id, title, message, created_at, read)
}
