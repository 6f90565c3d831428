/*
 * Removes, in place, the first payment method typed "portmone_google_pay", then returns the same
 * list.
 */
package ua.obbevik.tools.google_pay

import ua.obbevik.data.beans.PaymentMethods

fun List<PaymentMethods>.removePortmone(): List<PaymentMethods> {
    val methods = this.firstOrNull { it.type == "portmone_google_pay" }
    (this as ArrayList<PaymentMethods?>).remove(methods)
    return this
}
