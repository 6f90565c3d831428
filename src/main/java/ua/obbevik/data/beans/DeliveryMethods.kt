/*
 * Describes one delivery option; every field is mutable and defaults to null.
 */
package ua.obbevik.data.beans

data class DeliveryMethods(
	var title: String? = null,
	var id: Int? = null,
	var slug: String? = null,
	var minSumForCheckout: Int? = null,
	var deliveryPrice: Int? = null
)
