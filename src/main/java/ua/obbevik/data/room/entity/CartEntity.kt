package ua.obbevik.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.obbevik.data.beans.Cart

/**
 * idDish alone is the key, so the table holds one row per dish.
 */
@Entity(tableName = "cart")
class CartEntity (
    @PrimaryKey
    val idDish: Int,
    val count: Int,
    val idModifier: Int
) {
    // A stored modifier id of 0 means the item has no modifier
    fun toPoJo(): Cart {
        return Cart(idDish, count, if (idModifier == 0) null else idModifier)
    }
}
