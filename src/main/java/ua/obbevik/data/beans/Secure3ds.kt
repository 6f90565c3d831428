package ua.obbevik.data.beans

/**
 * Groups four required strings, held by Sercure3DSError in its secure3Ds field.
 */
data class Secure3ds(
	val actionMpi: String,
	val paReq: String,
	val md: String,
	val termUrl: String
)
