package ua.obbevik.data.beans.check_out

import com.google.gson.annotations.SerializedName

/**
 * How the order is delivered: a shop for pickup, or the address for a courier. Gson's default
 * settings leave null fields out of the JSON.
 */
class DeliveryInfo {
    @SerializedName("deliveryMethod")
    var deliveryMethod: Int? = null
    @SerializedName("selectedShop")
    var selectedShop: Int? = null
    @SerializedName("address")
    var address: Long? = null
    @SerializedName("isSaveAddress")
    var isSaveAddress: Boolean? = null
    @SerializedName("street")
    var street: String? = null
    @SerializedName("house")
    var house: String? = null
    @SerializedName("flat")
    var flat: String? = null
    @SerializedName("entrance")
    var entrance: String? = null
    @SerializedName("floor")
    var floor: String? = null
    @SerializedName("intercomCode")
    var intercomCode: String? = null
    @SerializedName("latitude")
    var latitude: Double? = null
    @SerializedName("longitude")
    var longitude: Double? = null
    @SerializedName("deferred")
    var deferred: Boolean = false
    @SerializedName("deliveryTime")
    var deliveryTime: String? = null
    @SerializedName("doNotCallback")
    var doNotCallback: Boolean = false

    fun isDeferred() = deferred
}
