/*
 * Declares reads and writes for the modifier table. Reads return all rows, or the modifiers of one
 * dish joined through `modifier-list`, either as observable LiveData or as a plain list. Writes
 * are a bulk insert that replaces clashing rows and a delete of every row.
 */
package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.obbevik.data.room.entity.ModifierEntity;

/**
 * A dish's modifiers are those linked to it through `modifier-list`.
 */
@Dao
public interface ModifierDao {

    @Query("SELECT * FROM modifier")
    List<ModifierEntity> getAll();

    /**
     * DISTINCT keeps one copy when a dish is linked to the same modifier more than once.
     */
    @Query("SELECT DISTINCT m.* FROM modifier m, `modifier-list` ml WHERE ml.id_modifier = m.id AND ml.id_dish = :idDish")
    LiveData<List<ModifierEntity>> getByIdDish(int idDish);

    @Query("SELECT DISTINCT m.* FROM modifier m, `modifier-list` ml WHERE ml.id_modifier = m.id AND ml.id_dish = :idDish")
    List<ModifierEntity> getListByIdDish(int idDish);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ModifierEntity> modifiers);

    @Query("DELETE FROM modifier")
    void deleteAll();
}
