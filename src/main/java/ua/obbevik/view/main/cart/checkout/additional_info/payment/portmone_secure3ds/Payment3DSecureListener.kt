/*
 * Callbacks for the 3-D Secure WebView: page start, result, error.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds

interface Payment3DSecureListener {
    fun paymentAuthStarted()

    fun onPayed(status: String, id: String)

    fun paymentError()
}
