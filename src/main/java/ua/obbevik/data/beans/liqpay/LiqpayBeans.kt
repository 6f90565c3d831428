package ua.obbevik.data.beans.liqpay

import com.google.gson.annotations.SerializedName

/**
 * The signed form for LiqPay's checkout page, and the urls the page ends on.
 */
data class LiqpayBeans(
    @SerializedName("data")
    val data: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("params")
    val params: Params
) {
    data class Params(
        @SerializedName("serverUrl")
        val serverUrl: String,
        @SerializedName("resultUrl")
        val resultUrl: String
    )
}
