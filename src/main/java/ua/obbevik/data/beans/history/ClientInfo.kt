package ua.obbevik.data.beans.history

import com.google.gson.annotations.SerializedName

/**
 * Who the order is for; sent with a new order and read back with a past one.
 */
class ClientInfo {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("phone")
    var phone: String? = null
}
