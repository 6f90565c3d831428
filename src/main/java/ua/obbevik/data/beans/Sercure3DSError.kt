/*
 * Extends Error, so it can be thrown carrying a title, message and Secure3ds.
 */
package ua.obbevik.data.beans

data class Sercure3DSError(
	val title: String,
	val msg: String,
	val secure3Ds: Secure3ds
) : Error()
