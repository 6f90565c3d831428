package ua.obbevik.data.room.entity

import androidx.room.Entity
import ua.obbevik.data.beans.Cart

/**
 * idDish and idModifier together are the key, so a dish has one row per modifier.
 */
@Entity(primaryKeys = ["idDish", "idModifier"])
class CartEntity (
    val idDish: Int,
    val count: Int,
    val idModifier: Int
) {
    // A stored modifier id of 0 means the item has no modifier
    fun toPoJo(): Cart {
        return Cart(idDish, count, if (idModifier == 0) null else idModifier)
    }
}
