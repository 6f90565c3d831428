/*
 * Writes the `modifier-list` link rows against a RoomDatabase. insertAll binds each entity into a
 * reusable INSERT OR REPLACE and runs the batch in one transaction. deleteAll runs a shared DELETE
 * in its own transaction and releases the statement afterwards.
 */
package ua.obbevik.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ua.obbevik.data.room.entity.ModifierListEntity;

/**
 * Room-backed ModifierListDao. An id of 0 is written as NULL, so SQLite assigns the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierListDao_Impl implements ModifierListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModifierListEntity> __insertionAdapterOfModifierListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierListEntity = new EntityInsertionAdapter<ModifierListEntity>(__db) {
      @Override
      protected String createQuery() {
        // A nonzero id is kept as given, so an existing row with that id is replaced instead of a
        // second one being added. Two entities with id 5 in one batch leave one row.
        return "INSERT OR REPLACE INTO `modifier-list` (`id`,`id_dish`,`id_modifier`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ModifierListEntity value) {
        // Positions follow the column list: 1 id, 2 id_dish, 3 id_modifier. All three are bound as
        // longs, never as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdDish());
        stmt.bindLong(3, value.getIdModifier());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `modifier-list`";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ModifierListEntity> modifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and the whole batch rolls back.
      __insertionAdapterOfModifierListEntity.insert(modifiers);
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
      // The DELETE commits as one step. The outer finally frees the shared statement even if the
      // delete throws.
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
