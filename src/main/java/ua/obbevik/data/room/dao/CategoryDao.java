package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ua.obbevik.data.room.entity.CategoryEntity;

/**
 * flagDessertOrBeverage on these rows drives CartItemDao.getAllDessertOrBeverage; resetAll writes
 * the same flag value to every category.
 */
@Dao
public interface CategoryDao {

    /**
     * Insert category list into category table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryEntity> categories);

    /**
     * Update category list into category table.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<CategoryEntity> categories);


    /**
     * Delete all category records from category table.
     */
    @Query("DELETE FROM CategoryEntity")
    void deleteAll();


    /**
     * Fetch all category records from category table as a LiveData.
     *
     * @return List<CategoryEntity>
     */
    @Query("SELECT * FROM CategoryEntity ORDER BY id")
    LiveData<List<CategoryEntity>> getAll();


    /**
     * Fetch category by given id.
     *
     * @return CategoryEntity
     */
    @Query("SELECT * FROM CategoryEntity WHERE id = :id")
    CategoryEntity getCategoryById(int id);

    /**
     * Reset flags
     */
    @Query("UPDATE CategoryEntity SET flagDessertOrBeverage = :flag")
    void resetAll(boolean flag);

    /**
     * Counts every category row; 0 means the table is empty, for example after deleteAll.
     */
    @Query("SELECT COUNT(*) FROM CategoryEntity")
    int size();
}
