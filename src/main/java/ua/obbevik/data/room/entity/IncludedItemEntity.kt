package ua.obbevik.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import ua.obbevik.data.beans.IncludedItem

/**
 * One row per dish and count pair; title is not part of the key.
 */
@Entity(
    tableName = "included_list",
    primaryKeys = ["id_dish", "count"]
)
class IncludedItemEntity(
    @ColumnInfo(name = "id_dish")
    val idDish: Int,
    val count: Int,
    val title: String
) {
    fun toPoJo(): IncludedItem {
        return IncludedItem(idDish, count, title)
    }
}
