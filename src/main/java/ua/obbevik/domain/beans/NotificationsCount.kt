package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName

/**
 * How many messages the client has not read yet.
 */
data class NotificationsCount(
    @SerializedName("unreadCount")
    val unreadCount: Int
)
