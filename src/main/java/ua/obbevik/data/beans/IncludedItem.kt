/*
 * Holds an included item's title and count with its addition rule number.
 */
package ua.obbevik.data.beans

data class IncludedItem(
	val additionRule: Int,
	val count: Int,
	val title: String
)
