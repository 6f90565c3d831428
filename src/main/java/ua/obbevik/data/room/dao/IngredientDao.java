/*
 * Declares the Room queries and writes for ingredients. Reads cover the whole table, rows by
 * ingredient id, and the ingredients of a category or a dish found through the `ingredient-list`
 * join table. Writes are a bulk insert that replaces rows on conflict and an update that sets
 * isEnabled on every row. The category and dish reads use DISTINCT, so an ingredient linked to
 * several dishes comes back once.
 */
package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.obbevik.data.room.entity.IngredientEntity;

/**
 * A category's ingredients are those linked through `ingredient-list` to the dishes whose
 * idCategory is that category.
 */
@Dao
public interface IngredientDao {

    @Query("SELECT * FROM IngredientEntity")
    List<IngredientEntity> getAll();

    /**
     * Observable form of the category read: it is read again whenever one of the three joined
     * tables changes.
     */
    @Query("SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il, DishEntity d WHERE il.id_ingredient = i.id AND il.id_dish = d.id AND d.idCategory = :idCategory")
    LiveData<List<IngredientEntity>> getByIdCategory(int idCategory);

    @Query("SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il, DishEntity d WHERE il.id_ingredient = i.id AND il.id_dish = d.id AND d.idCategory = :idCategory")
    List<IngredientEntity> getListByIdCategory(int idCategory);

    /**
     * The same join for several categories. An empty list yields no rows, because SQLite accepts
     * an empty IN list.
     */
    @Query("SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il, DishEntity d WHERE il.id_ingredient = i.id AND il.id_dish = d.id AND d.idCategory IN (:idCategories)")
    List<IngredientEntity> getListByIdCategory(List<Integer> idCategories);

    @Query("SELECT * FROM IngredientEntity WHERE id IN (:ids)")
    List<IngredientEntity> getListByOwnsIds(List<Integer> ids);

    @Query("SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il WHERE il.id_ingredient = i.id AND il.id_dish = :idDish")
    LiveData<List<IngredientEntity>> getByIdDish(int idDish);

    /**
     * A row with the same id is replaced whole, isEnabled included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<IngredientEntity> ingredients);

    /**
     * There is no WHERE clause, so the flag is set on every ingredient row. For example,
     * resetAll(false) clears isEnabled everywhere.
     */
    @Query("UPDATE IngredientEntity SET isEnabled = :status")
    void resetAll(boolean status);
}
