/*
 * Gson-read pre-checkout result: an integer result price, two optional Google Pay setups and an
 * optional special-offer list.
 */
package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.beans.cart.SpecialOffer

/**
 * liqpayGooglePayData reads the JSON key liqPayGPayData.
 */
data class PrecheckoutResponse (

    @SerializedName("resultPrice")
    val resultPrice: Int,

    @SerializedName("googlePayData")
    val googlePayData: GooglePayData?,

    @SerializedName("liqPayGPayData")
    val liqpayGooglePayData: GooglePayData?,

    @SerializedName("specialOffer")
    val specialOffer: List<SpecialOffer>?,

)
