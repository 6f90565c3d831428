/*
 * Maps a Room join table that pairs a dish with a modifier, one pairing per row, giving a
 * many-to-many link between the two. Deleting either parent row cascades to its rows here, and
 * both id columns are indexed for those foreign-key lookups.
 */
package ua.obbevik.data.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * No unique constraint spans id_dish and id_modifier, so the same pairing can be stored more than
 * once.
 */
@Entity(tableName = "modifier-list",
        foreignKeys = {
                @ForeignKey(entity = DishEntity.class, parentColumns = "id", childColumns = "id_dish", onDelete = CASCADE),
                @ForeignKey(entity = ModifierEntity.class, parentColumns = "id", childColumns = "id_modifier", onDelete = CASCADE)
        }, indices = {@Index("id_dish"),
        @Index("id_modifier")})
public class ModifierListEntity {

    // This stays 0 until insert. Room treats 0 as unset for autoGenerate and assigns the key,
    // which setId lets it write back.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "id_dish")
    private int idDish;
    @ColumnInfo(name = "id_modifier")
    private int idModifier;

    public ModifierListEntity(int idDish, int idModifier) {
        this.idDish = idDish;
        this.idModifier = idModifier;
    }

    public int getId() {
        return id;
    }

    public int getIdDish() {
        return idDish;
    }

    public int getIdModifier() {
        return idModifier;
    }

    public void setId(int id) {
        this.id = id;
    }
}
