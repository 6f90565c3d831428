/*
 * Runs the modifier SQL against a RoomDatabase. Both per-dish reads share BY_DISH and the cursor
 * mapping in readModifiers. getListByIdDish runs once through query, while getByIdDish gives
 * Room's invalidation tracker a callable that reads again whenever modifier or `modifier-list`
 * changes. Writes run in a transaction: the insert uses a reusable INSERT OR REPLACE adapter, and
 * deleteAll uses a shared statement that is released after each use.
 */
package ua.obbevik.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.obbevik.data.room.entity.ModifierEntity;

/**
 * Room-backed ModifierDao. ModifierEntity.uriImage is stored in the column image.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierDao_Impl implements ModifierDao {
  // The single ? takes the dish id; both per-dish methods bind it at index 1.
  private static final String BY_DISH = "SELECT DISTINCT m.* FROM modifier m, `modifier-list` ml WHERE ml.id_modifier = m.id AND ml.id_dish = ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModifierEntity> __insertionAdapterOfModifierEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierEntity = new EntityInsertionAdapter<ModifierEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `modifier` (`id`,`name`,`image`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ModifierEntity value) {
        // Bind order follows the column list: 1 id, 2 name, 3 image. A null name or uriImage
        // becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUriImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUriImage());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modifier";
        return _query;
      }
    };
  }

  // Columns are found by name before the loop, so SELECT * and m.* results map alike. A missing
  // column throws rather than reading a wrong index, and a query with no rows gives an empty list.
  private static List<ModifierEntity> readModifiers(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfUriImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final List<ModifierEntity> _result = new ArrayList<ModifierEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ModifierEntity(_cursor.getInt(_cursorIndexOfId),
          _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
          _cursor.isNull(_cursorIndexOfUriImage) ? null : _cursor.getString(_cursorIndexOfUriImage)));
    }
    return _result;
  }

  // One-shot read on the calling thread. The finally block closes the cursor and releases the
  // pooled statement even if mapping throws, so the statement can't be reused afterwards.
  private List<ModifierEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readModifiers(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModifierEntity> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM modifier", 0));
  }

  @Override
  public LiveData<List<ModifierEntity>> getByIdDish(final int idDish) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(BY_DISH, 1);
    _statement.bindLong(1, idDish);
    // Both tables read by the join are watched, so adding a link, removing a link or editing a
    // modifier runs the query again. The false argument means the re-read runs without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modifier", "modifier-list"}, false, new Callable<List<ModifierEntity>>() {
      @Override
      public List<ModifierEntity> call() throws Exception {
        // Each invalidation re-runs the same bound statement and closes only the cursor, because
        // the statement must survive for later re-reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readModifiers(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the garbage collector finalizes this
        // callable.
        _statement.release();
      }
    });
  }

  @Override
  public List<ModifierEntity> getListByIdDish(final int idDish) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(BY_DISH, 1);
    _statement.bindLong(1, idDish);
    return query(_statement);
  }

  @Override
  public void insertAll(final List<ModifierEntity> modifiers) {
    __db.assertNotSuspendingTransaction();
    // The batch runs in one transaction: an exception skips setTransactionSuccessful and rolls
    // every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModifierEntity.insert(modifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // freed whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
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

  // No converters are needed: the columns are an int and two strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
