package ua.obbevik.data.beans.history

import ua.obbevik.data.beans.cart.Addition

/**
 * Only order_id, stateTitle and the orderItems entries (a special offer's chosen gift may be
 * absent) are nullable; prices are whole Ints, and copy() shares the same orderItems list.
 */
data class HistoryItem (
    val createdAt: String,
    val id: Int,
    val order_id: String?,
    val clientInfo: ClientInfo,
    val orderItems: ArrayList<OrderItem?>,
    val state: String,
    val city: Int,
    val paymentInfo: PaymentInfoHistory,
    val deliveryInfo: DeliveryInfoHistory,
    val specialOffer  : List<SpecialOffer>,
    val itemsPrice: Int,
    val resultPrice: Int,
    val comment: String,
    val additions: List<Addition>,
    val deliveryPrice: Int,
    val isPaid: Boolean,
    val couldRecheckout: Boolean,
    val stateTitle: String?,
)
