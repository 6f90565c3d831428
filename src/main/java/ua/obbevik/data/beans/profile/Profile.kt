package ua.obbevik.data.beans.profile

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.beans.FaveShop

/**
 * The client's profile as the server sends it; sex is a number in a string.
 */
data class Profile(
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("sex")
    val sex: String?,
    @SerializedName("isSubscribeToNews")
    val isSubscribeToNews: Boolean,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("adresses")
    val adresses: List<Adress>?,
    @SerializedName("faveShop")
    val faveShop: FaveShop?
)
