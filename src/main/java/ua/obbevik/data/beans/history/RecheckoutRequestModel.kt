/*
 * Gson-mapped request body carrying payment method, charge source and bonuses used, all as
 * integers.
 */
package ua.obbevik.data.beans.history

import com.google.gson.annotations.SerializedName

data class RecheckoutRequestModel(
    @SerializedName("paymentMethod")
    val paymentMethod: Int,
    @SerializedName("chargeFrom")
    val chargeFrom: Int,
    @SerializedName("usedBonusesCount")
    val usedBonusesCount: Int
)
