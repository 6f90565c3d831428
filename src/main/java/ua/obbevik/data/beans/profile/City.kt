/*
 * Describes a city as Gson reads it from the server and converts it to the domain CityBean.
 */
package ua.obbevik.data.beans.profile

import com.google.gson.annotations.SerializedName
import ua.obbevik.domain.beans.CityBean

/**
 * A city the service works in; areas and unservedAreas name its districts.
 */
data class City(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("zipCode")
    val zipCode: Int?,
    @SerializedName("areas")
    val areas: ArrayList<String>,
    @SerializedName("unservedAreas")
    val unservedAreas: ArrayList<String>,
    @SerializedName("googleCityId")
    val googleCityId: String
) {
    /**
     * Passes every field in declaration order; a googleCityId absent from the JSON arrives as null
     * despite its type.
     */
    fun toCityBean() = CityBean(id, name, region, zipCode, areas, unservedAreas, googleCityId)
}
