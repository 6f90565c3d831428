/*
 * Declares the Room queries for the cart table, where each row pairs a dish id and a modifier id
 * with a quantity, plus joins that add dish and category details for display.
 */
package ua.obbevik.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ua.obbevik.data.room.entity.CartEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;

@Dao
public interface CartItemDao {

  /**
   * REPLACE drops any row with the same key before inserting, so adding the same dish and modifier
   * pair again overwrites its count instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(CartEntity cartEntity);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void update(CartEntity cartEntity);

  /**
   * Removes one dish-and-modifier line; other modifiers of the same dish stay in the cart.
   */
  @Query("DELETE FROM CartEntity where idDish=:idDish and idModifier=:idModifier")
  void delete(int idDish, int idModifier);

  @Query("DELETE FROM CartEntity")
  void deleteAll();

  @Query("SELECT * FROM CartEntity")
  List<CartEntity> getAll();

  /**
   * Keeps only cart rows whose category has flagDessertOrBeverage set; a row without a matching
   * dish or category never appears.
   */
  @Query("SELECT ci.* FROM CartEntity ci, DishEntity d, CategoryEntity c " + "where ci.idDish=d.id and d.idCategory=c.id and c.flagDessertOrBeverage")
  List<CartEntity> getAllDessertOrBeverage();

  /**
   * Rows come ordered by category id, then dish id, then modifier, so lines of one category sit
   * together.
   */
  @Query("SELECT d.id, d.title, d.price, d.imageUri, c.name, ci.count, ci.idModifier FROM CartEntity ci, DishEntity d, CategoryEntity c where ci.idDish=d.id and d.idCategory=c.id order by d.idCategory, d.id, ci.idModifier")
  List<CartItemFull> getCart();

  @Query("SELECT d.id, d.title, d.price, d.imageUri, c.name, ci.count, ci.idModifier FROM CartEntity ci, DishEntity d, CategoryEntity c where ci.idDish=d.id and d.idCategory=c.id order by d.idCategory, d.id, ci.idModifier")
  LiveData<List<CartItemFull>> getLiveCart();

  @Query("SELECT count FROM CartEntity where idDish=:idDish and idModifier=:idModifier")
  LiveData<Integer> getCountItem(int idDish, int idModifier);

  @Query("SELECT count FROM CartEntity where idDish=:idDish and idModifier=:idModifier")
  int getCountItemInt(int idDish, int idModifier);

  /**
   * Counts cart rows, not the quantities stored in them.
   */
  @Query("SELECT count(idDish) FROM CartEntity")
  LiveData<Integer> size();

  @Query("SELECT count FROM CartEntity where idDish=:idDish")
  int getCountItemIntNoModifier(int idDish);
}
