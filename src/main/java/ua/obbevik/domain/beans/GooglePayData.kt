/*
 * Holds Google Pay settings that Gson fills from JSON keys matching each property name.
 */
package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName

/**
 * gateway is private, so outside code cannot read it; gatewayMerchantId alone can be reassigned
 * after parsing.
 */
data class GooglePayData(

    @SerializedName("allowedPaymentMethods")
    val allowedPaymentMethods: List<String>,

    @SerializedName("tokenizationType")
    val tokenizationType: String,

    @SerializedName("allowedCardNetworks")
    val allowedCardNetworks: List<String>,

    @SerializedName("allowedCardAuthMethods")
    val allowedCardAuthMethods: List<String>,

    @SerializedName("gateway")
    private val gateway: String,

    @SerializedName("gatewayMerchantId")
    var gatewayMerchantId: String,
)
