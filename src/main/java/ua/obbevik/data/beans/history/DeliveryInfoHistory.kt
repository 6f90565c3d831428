/*
 * Records the delivery details of a past order, and every property is nullable, so readers must
 * handle any of them being absent.
 */
package ua.obbevik.data.beans.history

import ua.obbevik.data.beans.DeliveryMethods
import ua.obbevik.data.beans.check_out.SelectedShop

/**
 * Only isIsSaveAddress is a var, so it alone can change after construction.
 */
data class DeliveryInfoHistory (
    val deliveryMethod: DeliveryMethods?,
    val selectedShop: SelectedShop ?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val entrance: String?,
    val floor: String?,
    val intercomCode: String?,
    val deliveryTime: String?,
    var isIsSaveAddress: Boolean?,
    val deferred: Boolean?
)
