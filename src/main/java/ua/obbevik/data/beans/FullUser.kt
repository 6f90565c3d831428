package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName
import ua.obbevik.domain.beans.FmcToken

/**
 * The login answer: the session token, the push token and the client.
 */
data class FullUser(
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("fmcToken")
    val fmcToken: FmcToken?,
    @SerializedName("client")
    val client: Client?
)
