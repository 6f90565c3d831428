/*
 * Carries one payment data string, which Gson maps to the pay_data key.
 */
package ua.obbevik.data.beans.check_out

import com.google.gson.annotations.SerializedName

data class GooglePayRequestModel(
    @SerializedName("pay_data") val payData:String
)
