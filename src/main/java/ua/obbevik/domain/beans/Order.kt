package ua.obbevik.domain.beans

/**
 * One past order in Finances.
 */
class Order {
    var total: Double? = null
}
