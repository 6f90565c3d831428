package ua.obbevik.data.beans.check_out

import com.google.gson.annotations.SerializedName

/**
 * The pickup shop of a past order.
 */
data class SelectedShop(
    @SerializedName("address")
    val address: String?
)
