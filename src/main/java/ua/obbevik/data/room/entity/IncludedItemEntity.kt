package ua.obbevik.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import ua.obbevik.data.beans.IncludedItem

/**
 * One row per dish; count and title are not part of the key.
 */
@Entity(
    tableName = "IncludedItems",
    primaryKeys = ["itemId"]
)
class IncludedItemEntity(
    @ColumnInfo(name = "itemId")
    val idDish: Int,
    @ColumnInfo(name = "countItem")
    val count: Int,
    val title: String
) {
    fun toPoJo(): IncludedItem {
        return IncludedItem(idDish, count, title)
    }
}
