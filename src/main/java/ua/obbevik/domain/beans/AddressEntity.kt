/*
 * Room entity for a delivery address that links to its city through the id_city foreign key and
 * can be turned into an android.location.Address for map and geocoder code. It implements
 * Parcelable, but the parcel round trip only restores a blank instance. toString leaves out the id
 * and coordinates.
 */
package ua.obbevik.domain.beans

import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * Each row's id_city must match an id in the city table. With NO_ACTION, deleting a city that
 * addresses still point to is not cascaded to them, and SQLite rejects it when foreign keys are
 * enforced.
 */
@Entity(foreignKeys = [ForeignKey(entity = CityBean::class, parentColumns = arrayOf("id"), childColumns = arrayOf("id_city"), onDelete = ForeignKey.NO_ACTION)])
class AddressEntity : Parcelable {

    // Leaving id at 0 on insert lets Room assign a new row id.
    @PrimaryKey(autoGenerate = true)
    @Keep
    var id = 0L

    @ColumnInfo(name = "street")
    var street: String? = null

    @ColumnInfo(name = "house")
    var house: String? = null

    @ColumnInfo(name = "room")
    var room: String? = null

    // Indexed because Room expects an index on a foreign key child column, which also speeds up
    // lookups by city.
    @ColumnInfo(name = "id_city", index = true)
    var city: CityBean? = null

    @ColumnInfo(name = "is_actual")
    var isActual = false

    @ColumnInfo(name = "entrance")
    var entrance: String? = null

    @ColumnInfo(name = "floor")
    var floor: String? = null

    @ColumnInfo(name = "intercom_code")
    var intercomCode: String? = null

    @ColumnInfo(name = "latitude")
    var latitude: Double? = null

    @ColumnInfo(name = "longitude")
    var longitude: Double? = null


    override fun toString() = "AddressEntity{" +
        "street='" + street + '\''.toString() +
        ", house='" + house + '\''.toString() +
        ", room='" + room + '\''.toString() +
        ", city=" + city +
        ", isActual=" + isActual +
        ", entrance='" + entrance + '\''.toString() +
        ", floor='" + floor + '\''.toString() +
        ", intercomCode='" + intercomCode + '\''.toString() +
        '}'.toString()

    // Copies the city name to adminArea, street to thoroughfare and house to subThoroughfare.
    // Missing coordinates become 0.0, so an address with no stored position yields latitude 0.0
    // and longitude 0.0. Room, entrance, floor and intercom code are not copied.
    fun toAddress(locale: Locale): Address {
        val address = Address(locale)
        address.adminArea = city?.name
        address.thoroughfare = street
        address.subThoroughfare = house
        address.latitude = latitude ?: 0.0
        address.longitude = longitude ?: 0.0
        return address
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; fields are not carried through the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntity> = object : Parcelable.Creator<AddressEntity> {

            // Reads the single marker int so the parcel position matches what writeToParcel wrote,
            // then returns a new instance with all default values.
            override fun createFromParcel(parcel: Parcel): AddressEntity {
                parcel.readInt()
                return AddressEntity()
            }

            override fun newArray(size: Int): Array<AddressEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
