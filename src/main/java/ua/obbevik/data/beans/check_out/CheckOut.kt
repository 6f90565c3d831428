package ua.obbevik.data.beans.check_out

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.beans.history.ClientInfo

/**
 * The order sent to checkout, precheckout and the Portmone Google Pay order. payData is the
 * Google Pay token, under the same key as in GooglePayRequestModel.
 */
class CheckOut {
    @SerializedName("comment")
    var comment: String? = null
    @SerializedName("pay_data")
    var payData: String? = null
    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfo = DeliveryInfo()
    @SerializedName("paymentInfo")
    var paymentInfo: PaymentInfo = PaymentInfo()
    @SerializedName("clientInfo")
    var clientInfo: ClientInfo = ClientInfo()
}
