/*
 * Extends Error, so it can be thrown carrying its title, message and Liqpay3ds.
 */
package ua.obbevik.data.beans

data class Liqpay3dsError(
	val title: String,
	val msg: String,
	val secure3Ds: Liqpay3ds
): Error()
