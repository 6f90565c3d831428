package ua.obbevik.data.beans

/**
 * A server error filled by hand from the error body ("title", "message" and the "cause" ids of
 * "data"), not parsed by Gson. Extends Error, like Liqpay3dsError, so it can be thrown.
 */
class ApiError : Error() {
    var title: String = ""
    override var message: String? = null
    var productIds: List<Int> = emptyList()
}
