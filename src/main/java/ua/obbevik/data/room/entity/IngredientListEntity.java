/*
 * Maps a Room join table that links one dish to one ingredient per row, so a dish can list many
 * ingredients and an ingredient can appear in many dishes. Both columns are foreign keys with
 * cascade delete, so removing a dish or an ingredient also removes its rows here.
 */
package ua.obbevik.data.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * No unique index covers the pair of ids, so inserting the same dish and ingredient twice yields
 * two rows.
 */
@Entity(tableName = "ingredient-list",
        foreignKeys = {
            @ForeignKey(entity = DishEntity.class, parentColumns = "id", childColumns = "id_dish", onDelete = CASCADE),
            @ForeignKey(entity = IngredientEntity.class, parentColumns = "id", childColumns = "id_ingredient", onDelete = CASCADE)
        },indices = {@Index("id_dish"),
        @Index("id_ingredient")})
public class IngredientListEntity {

    // The constructor leaves this at 0, and with autoGenerate Room treats 0 as unset on insert and
    // assigns the next row id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "id_dish")
    private int idDish;
    @ColumnInfo(name = "id_ingredient")
    private int idIngredient;

    // The id is not taken here. setId is what lets Room fill in the generated key when it loads or
    // inserts a row.
    public IngredientListEntity(int idDish, int idIngredient) {
        this.idDish = idDish;
        this.idIngredient = idIngredient;
    }

    public int getId() {
        return id;
    }

    public int getIdDish() {
        return idDish;
    }

    public int getIdIngredient() {
        return idIngredient;
    }

    public void setId(int id) {
        this.id = id;
    }
}
