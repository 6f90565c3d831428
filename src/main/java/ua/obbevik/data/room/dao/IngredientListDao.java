/*
 * Declares the writes for the `ingredient-list` table, which links dishes to ingredients: a bulk
 * insert that replaces clashing rows, and a delete of every row.
 */
package ua.obbevik.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.obbevik.data.room.entity.IngredientListEntity;

@Dao
public interface IngredientListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<IngredientListEntity> ingredients);

    @Query("DELETE FROM `ingredient-list`")
    void deleteAll();
}
