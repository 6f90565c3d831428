/*
 * Pairs a redirect URL string with a returnTo string; both are required.
 */
package ua.obbevik.data.beans

data class Liqpay3ds(
	val redirectUrl: String,
	val returnTo: String
)
