/*
 * Room DAO for DishEntity: bulk writes, lookups by category, by id or by id list, a favorite flag
 * that can be set and tested, and filters by dish type. The LiveData methods emit again whenever
 * the table changes, while the methods with plain return types run once on the calling thread.
 */
package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.custom.DishSimple;

@Dao
public interface DishDao {

    @Query("SELECT * FROM DishEntity")
    List<DishEntity> getAll();

    /**
     * A dish whose id already exists is replaced wholesale.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DishEntity> entities);

    @Update
    void updateAll(List<DishEntity> entities);

    @Query("DELETE FROM DishEntity")
    void deleteAll();

    /**
     * Same filter as getList, but observed: it emits again on every write to DishEntity.
     */
    @Query("SELECT * FROM DishEntity WHERE idCategory=:catId ")
    LiveData<List<DishEntity>> get(int catId);

    @Query("SELECT * FROM DishEntity WHERE idCategory=:catId")
    List<DishEntity> getList(int catId);

    @Query("SELECT * FROM DishEntity WHERE id IN (:ids)")
    List<DishEntity> getListByList(List<Integer> ids);

    @Query("SELECT * FROM DishEntity WHERE id IN (:ownIds)")
    List<DishEntity> getListByOwnIds(List<Integer> ownIds);

    /**
     * Emits null while no dish has this id.
     */
    @Query("SELECT * FROM DishEntity WHERE id=:dishId")
    LiveData<DishEntity> getOne(int dishId);

    @Query("SELECT count(id) FROM DishEntity")
    int size();

    @Query("SELECT * FROM DishEntity WHERE id=:dishId")
    DishEntity getDishById(int dishId);

    /**
     * The boolean is stored as 1 or 0, the value that isFavorite and getFavorites test against.
     */
    @Query("UPDATE DishEntity set flagFavorite=:favor WHERE id=:dishId")
    void updateFavorite(int dishId, boolean favor);

    /**
     * True only when a row with this id exists and is marked favorite, so an unknown id gives
     * false.
     */
    @Query("SELECT EXISTS(SELECT * FROM DishEntity WHERE id=:dishId AND flagFavorite = '1')")
    boolean isFavorite(int dishId);

    @Query("SELECT * FROM DishEntity WHERE type=:dishType")
    List<DishEntity> getAllByType(String dishType);

    /**
     * Returns the lighter DishSimple projection; the type match is exact, so other spellings or
     * casings are not included.
     */
    @Query("SELECT * FROM DishEntity WHERE type='Dessert' OR type='Beverage'")
    LiveData<List<DishSimple>> getDessertOrBeverageAll();

    @Query("SELECT * FROM DishEntity WHERE flagFavorite = '1'")
    List<DishEntity> getFavorites();
}
