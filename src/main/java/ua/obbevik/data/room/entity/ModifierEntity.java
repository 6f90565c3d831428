/*
 * Room row for the modifier table that also travels in parcels through ModifierEntity$$Parcelable,
 * which rebuilds it through the annotated constructor. It has no setters, so an instance keeps the
 * values it was built with.
 */
package ua.obbevik.data.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
@Entity(tableName = "modifier")
public class ModifierEntity {

    @PrimaryKey
    private int id;
    private String name;
    /**
     * Stored in the column named image, so SQL queries must use that name rather than uriImage.
     */
    @ColumnInfo(name = "image")
    private String uriImage;

    @ParcelConstructor
    public ModifierEntity(int id, String name, String uriImage) {
        this.id = id;
        this.name = name;
        this.uriImage = uriImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUriImage() {
        return uriImage;
    }

    @Override
    public String toString() {
        return "ModifierEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", uriImage='" + uriImage + '\'' +
                '}';
    }
}
