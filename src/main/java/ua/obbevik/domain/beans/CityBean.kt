/*
 * Room row and Serializable value for a city, keyed by an id supplied from outside. Its areas and
 * unservedAreas lists need an ArrayList<String> type converter, such as StringConverter, to be
 * stored as text. getFormattedAddress builds a one-line label from name, region and zip code. The
 * hand-written equals and hashCode cover all seven properties, so two cities are equal only when
 * their ids, texts and area lists all match.
 */
package ua.obbevik.domain.beans

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "city")
data class CityBean (
    @PrimaryKey
        @ColumnInfo(name="id") var id: Int = 0,
        @ColumnInfo(name="name") var name: String? = "",
        @ColumnInfo(name="region") var region: String? = "",
        @ColumnInfo(name="zipcode") var zipCode: Int? = 0,
        @ColumnInfo(name="areas") var areas: ArrayList<String> = ArrayList(),
        @ColumnInfo(name="unservedAreas") var unservedAreas: ArrayList<String> = ArrayList(),
        @ColumnInfo(name="googleCityId")
        var googleCityId:String = ""
): Serializable {

    /**
     * Appends each non-null part, with a ", " separator before region and zip code, then strips
     * one leading separator. For example, name null, region "R" and zipCode 5 give ", R, 5", which
     * is returned as "R, 5".
     */
    fun getFormattedAddress():String{
        val addressStr = StringBuilder("")
        if (name!=null){
            addressStr.append(name)
        }
        if (region!=null){
            addressStr.append(", ${region}")
        }
        if (zipCode!=null){
            addressStr.append(", ${zipCode}")
        }
        return if (addressStr.startsWith(", ")) addressStr.substring(2)
            else addressStr.toString()
    }

    /**
     * The area lists are compared element by element in order, so the same areas in a different
     * order make the cities unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (region != other.region) return false
        if (zipCode != other.zipCode) return false
        if (areas != other.areas) return false
        if (unservedAreas != other.unservedAreas) return false
        if (googleCityId != other.googleCityId) return false

        return true
    }

    /**
     * Combines the same seven properties as equals using the usual 31 multiplier and counts null
     * fields as 0, so equal cities always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + areas.hashCode()
        result = 31 * result + unservedAreas.hashCode()
        result = 31 * result + googleCityId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityBean(id=$id, name=$name, region=$region, zipCode=$zipCode, areas=$areas, unservedAreas=$unservedAreas, googleCityId=$googleCityId)"
    }
}
