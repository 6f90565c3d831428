/*
 * Carries a payment's id and status string as read by Gson; both may be null.
 */
package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName

data class LiqpayPaymentStatusData (

    @SerializedName("id")
    val id: Int?,

    @SerializedName("status")
    val status: String?,
)
