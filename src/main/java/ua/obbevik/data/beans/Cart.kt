/*
 * Holds one cart entry: a product number, a count and a nullable modifier.
 */
package ua.obbevik.data.beans

data class Cart(
	val product: Int,
	val count: Int,
	val modifier: Int?
)
