/*
 * Room row for one notification message. The primary key is supplied by the caller, not generated,
 * and toPojo copies all five fields into the domain NotificationMessage.
 */
package ua.obbevik.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.obbevik.domain.beans.NotificationMessage

@Entity
data class NotificationMessageEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val message: String,
    val created_at: String,
    val read: Boolean
)
{
    fun toPojo():NotificationMessage{
        return NotificationMessage(id,title, message, created_at, read)
    }
}
