/*
 * Plain dish summary with price and count limits, in which only count can be changed.
 */
package ua.obbevik.data.room.entity.custom

class DishSimple(
    val id : Int,
    val title: String?,
    val imageUri: String?,
    val price: Double,
    val maxCount: Int?,
    val maxFreeCount: Int?,
    var count:Int?,
    val freeCount: Int?,

)
