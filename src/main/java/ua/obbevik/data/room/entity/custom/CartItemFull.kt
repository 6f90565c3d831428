/*
 * Result row for a cart query, with no table of its own. Room fills each field from the column
 * whose name matches its @ColumnInfo alias, so any query that returns this type must select DI,
 * NM, PR, IM, CATEGORY, COUNT and ID_MODIFIER.
 */
package ua.obbevik.data.room.entity.custom

import androidx.room.ColumnInfo

class CartItemFull(
    @ColumnInfo(name = "DI") val dishId: Int,
    @ColumnInfo(name = "NM") val dishTitle: String?,
    @ColumnInfo(name = "PR") val dishPrice: Double,
    @ColumnInfo(name = "IM") val dishImageUri: String?,
    @ColumnInfo(name = "CATEGORY") val categoryName: String?,
    @ColumnInfo(name = "COUNT") val count: Int,
    @ColumnInfo(name = "ID_MODIFIER") val idModifier:Int
) {
    override fun toString(): String {
        return "CartItemFull(dishId=$dishId, dishTitle='$dishTitle', dishPrice=$dishPrice, dishImageUri=$dishImageUri, categoryName='$categoryName', count=$count, idModifier=$idModifier)"
    }


}
