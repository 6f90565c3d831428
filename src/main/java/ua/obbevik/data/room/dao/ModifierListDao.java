/*
 * Declares the writes for the `modifier-list` table, which links dishes to modifiers: a bulk
 * insert that replaces clashing rows, and a delete of every row.
 */
package ua.obbevik.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.obbevik.data.room.entity.ModifierListEntity;

@Dao
public interface ModifierListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ModifierListEntity> modifiers);

    @Query("DELETE FROM `modifier-list`")
    void deleteAll();
}
