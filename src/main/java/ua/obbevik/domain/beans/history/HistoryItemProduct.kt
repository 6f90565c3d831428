/*
 * One product line of a history order; prices stay strings.
 */
package ua.obbevik.domain.beans.history

data class HistoryItemProduct(
    var url: String? = null,
    var name: String? = null,
    var count: Int = 0,
    var price: String? = null,
    var oldPrice: String? = null
)
