/*
 * Models one order history entry as a data class of mutable, mostly nullable fields, holding its
 * ordered goods as a HistoryItemProduct list.
 */
package ua.obbevik.domain.beans.history

/**
 * Only stateTitle lacks a default and is read-only, so every construction must supply it;
 * deliveryPrice defaults to 0, not null.
 */
data class HistoryItem (
    var type: String? = null,
    var date: String? = null,
    var price: String? = null,
    var adress: String? = null,
    var itemsIncluded: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var street: String? = null,
    var house: String? = null,
    var room: String? = null,
    var deliveryType: String? = null,
    var itemsPrice: String? = null,
    var paymentType: String? = null,
    var id: String? = null,
    var orderId: String? = null,
    var chargeFrom: Double = 0.0,
    var bonuses: Int = 0,
    var discount: Double = 0.0,
    var isDeferredOrder: Boolean = false,
    var deliveryDate: String? = null,
    var historyItemProducts: List<HistoryItemProduct>? = null,
    var comment: String? = null,
    var isPaid: Boolean = false,
    var isCouldRecheckout: Boolean = false,
    var deliveryPrice: Int? = 0,
    val stateTitle: String?
)
