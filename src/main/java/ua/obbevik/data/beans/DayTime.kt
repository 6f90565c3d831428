package ua.obbevik.data.beans

import com.google.gson.annotations.SerializedName

/**
 * One day of WorkTime. from and to are server date-times with a "T" before the time.
 */
data class DayTime(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("isFree")
    val isFree: Boolean
)
