package ua.obbevik.domain.beans

import com.google.gson.annotations.SerializedName

/**
 * The push-messaging token the server keeps for the client; also read as is from the login
 * answer.
 */
class FmcToken {
    @SerializedName("token")
    var token: String? = null
}
