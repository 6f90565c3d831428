/*
 * Room DAO for the IncludedItems table: each row is keyed by itemId and holds a countItem. Rows
 * can be inserted or replaced, updated, deleted one at a time or all together, and have every
 * count zeroed, and counts can be read once or observed.
 */
package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ua.obbevik.data.room.entity.IncludedItemEntity;

@Dao
public interface IncludedItemsDao {

    /**
     * Keeps every row but sets each count to 0, unlike deleteAll, which removes the rows.
     */
    @Query("UPDATE IncludedItems SET countItem=0")
    void setAllZero();

    @Query("SELECT * FROM IncludedItems")
    List<IncludedItemEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(IncludedItemEntity entity);

    @Update
    void update(IncludedItemEntity entity);

    @Query("DELETE FROM IncludedItems WHERE itemId=:itemId")
    void delete(int itemId);

    @Query("DELETE FROM IncludedItems")
    void deleteAll();

    /**
     * Observed version of getCountItemInt; it emits again whenever the table changes.
     */
    @Query("SELECT countItem FROM IncludedItems WHERE itemId=:includedId")
    LiveData<Integer> getCountItem(int includedId);

    @Query("SELECT countItem FROM IncludedItems WHERE itemId=:includedId")
    int getCountItemInt(int includedId);

    /**
     * Counts rows, including those whose countItem is 0.
     */
    @Query("SELECT count(*) FROM IncludedItems")
    LiveData<Integer> size();
}
