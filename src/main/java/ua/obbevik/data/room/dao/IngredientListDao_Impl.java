/*
 * Writes the `ingredient-list` link rows against a RoomDatabase. insertAll binds each entity into
 * a reusable INSERT OR REPLACE and runs the whole batch in one transaction. deleteAll runs a
 * shared DELETE statement in its own transaction and then releases it.
 */
package ua.obbevik.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ua.obbevik.data.room.entity.IngredientListEntity;

/**
 * Room-backed IngredientListDao. An id of 0 is written as NULL, so SQLite assigns the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredientListDao_Impl implements IngredientListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IngredientListEntity> __insertionAdapterOfIngredientListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IngredientListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngredientListEntity = new EntityInsertionAdapter<IngredientListEntity>(__db) {
      @Override
      protected String createQuery() {
        // A nonzero id is kept as given, so a row that already has that id is replaced rather than
        // duplicated. For example, two entities with id 5 in one batch leave one row.
        return "INSERT OR REPLACE INTO `ingredient-list` (`id`,`id_dish`,`id_ingredient`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final IngredientListEntity value) {
        // Positions follow the column list: 1 id, 2 id_dish, 3 id_ingredient. All three are bound
        // as longs, so none is ever written as NULL from here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdDish());
        stmt.bindLong(3, value.getIdIngredient());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ingredient-list`";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<IngredientListEntity> ingredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and the whole batch rolls back.
      __insertionAdapterOfIngredientListEntity.insert(ingredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The DELETE commits as one step inside the transaction. The outer finally releases the
      // shared statement even on failure.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // No converters are needed, because all three columns are integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
