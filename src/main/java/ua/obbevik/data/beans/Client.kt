package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName
import ua.obbevik.data.beans.profile.Adress
import ua.obbevik.data.beans.profile.Profile

/**
 * The client part of the login answer.
 */
data class Client(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("refCode")
    val refCode: String?,
    @SerializedName("finances")
    val finances: Finances?,
    @SerializedName("profile")
    val profile: Profile?,
    @SerializedName("adresses")
    val adresses: List<Adress>
)
