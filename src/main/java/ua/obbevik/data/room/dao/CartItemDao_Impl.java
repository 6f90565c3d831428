/*
 * Implements CartItemDao against a RoomDatabase. Writes run inside a transaction through an
 * insertion adapter, an update adapter and two shared delete statements, all built once in the
 * constructor. Reads turn cursor rows into CartEntity or CartItemFull objects. Blocking reads
 * acquire a query, run it, and release both cursor and query in finally. LiveData reads bind the
 * query once and hand Room's invalidation tracker a Callable that re-runs it when a listed table
 * changes, so that query must outlive each run and is released only in finalize.
 */
package ua.obbevik.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import ua.obbevik.data.room.entity.CartEntity;
import ua.obbevik.data.room.entity.custom.CartItemFull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDao_Impl implements CartItemDao {
  // Database every statement and cursor runs against; it also supplies transactions and the
  // invalidation tracker.
  private final RoomDatabase __db;

  // Reused for each insert; binds idDish, count and idModifier to parameters 1 to 3 in that order.
  private final EntityInsertionAdapter<CartEntity> __insertionAdapterOfCartEntity;

  // Holds the UPDATE used by update, which matches rows on idDish and idModifier together.
  private final EntityDeletionOrUpdateAdapter<CartEntity> __updateAdapterOfCartEntity;

  // Shared statements are acquired for one call and released afterward so later calls can reuse
  // them.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statement holders; nothing touches the database until a method is
  // called.
  public CartItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartEntity = new EntityInsertionAdapter<CartEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a key conflict SQLite deletes the old row first, so insert also acts as an upsert.
        return "INSERT OR REPLACE INTO `CartEntity` (`idDish`,`count`,`idModifier`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CartEntity value) {
        stmt.bindLong(1, value.getIdDish());
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, value.getIdModifier());
      }
    };
    this.__updateAdapterOfCartEntity = new EntityDeletionOrUpdateAdapter<CartEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `CartEntity` SET `idDish` = ?,`count` = ?,`idModifier` = ? WHERE `idDish` = ? AND `idModifier` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CartEntity value) {
        // Parameters 1-3 fill SET and 4-5 fill WHERE, both taken from the same entity, so count is
        // the only value that really changes. Example: entity (7, 3, 2) sets count to 3 on the row
        // with idDish 7 and idModifier 2.
        stmt.bindLong(1, value.getIdDish());
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, value.getIdModifier());
        stmt.bindLong(4, value.getIdDish());
        stmt.bindLong(5, value.getIdModifier());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CartEntity where idDish=? and idModifier=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CartEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CartEntity cartEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigns to the inserted row.
      long _result = __insertionAdapterOfCartEntity.insertAndReturnId(cartEntity);
      // Marking success before endTransaction commits the change; if the insert throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CartEntity cartEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this idDish and idModifier, nothing changes and no row is added.
      __updateAdapterOfCartEntity.handle(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int idDish, final int idModifier) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the try, and the finally returns the statement to its holder even if
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idDish);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idModifier);
    try {
      __db.beginTransaction();
      try {
        // Deleting a pair that is not in the table changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public List<CartEntity> getAll() {
    final String _sql = "SELECT * FROM CartEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the query is not wrapped in a transaction; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws here.
      final int _cursorIndexOfIdDish = CursorUtil.getColumnIndexOrThrow(_cursor, "idDish");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "idModifier");
      // The cursor's row count presizes the list; an empty cart gives an empty list, never null.
      final List<CartEntity> _result = new ArrayList<CartEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartEntity _item;
        final int _tmpIdDish;
        _tmpIdDish = _cursor.getInt(_cursorIndexOfIdDish);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpIdModifier;
        _tmpIdModifier = _cursor.getInt(_cursorIndexOfIdModifier);
        _item = new CartEntity(_tmpIdDish,_tmpCount,_tmpIdModifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartEntity> getAllDessertOrBeverage() {
    // The comma joins act as inner joins, so a cart row whose dish or category is absent is
    // dropped; a flag of 0 or null excludes the row.
    final String _sql = "SELECT ci.* FROM CartEntity ci, DishEntity d, CategoryEntity c where ci.idDish=d.id and d.idCategory=c.id and c.flagDessertOrBeverage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDish = CursorUtil.getColumnIndexOrThrow(_cursor, "idDish");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "idModifier");
      final List<CartEntity> _result = new ArrayList<CartEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartEntity _item;
        final int _tmpIdDish;
        _tmpIdDish = _cursor.getInt(_cursorIndexOfIdDish);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpIdModifier;
        _tmpIdModifier = _cursor.getInt(_cursorIndexOfIdModifier);
        _item = new CartEntity(_tmpIdDish,_tmpCount,_tmpIdModifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartItemFull> getCart() {
    final String _sql = "SELECT d.id, d.title, d.price, d.imageUri, c.name, ci.count, ci.idModifier FROM CartEntity ci, DishEntity d, CategoryEntity c where ci.idDish=d.id and d.idCategory=c.id order by d.idCategory, d.id, ci.idModifier";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CartItemFull> _result = new ArrayList<CartItemFull>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItemFull _item;
        final int _tmpId;
        // Columns are read by position 0-6 in SELECT order, so the SELECT list and these indexes
        // must change together.
        _tmpId = _cursor.getInt(0);
        final String _tmpTitle;
        // Title, imageUri and category name are null-checked, while price, count and idModifier
        // are read as primitives.
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(2);
        final String _tmpImageUri;
        if (_cursor.isNull(3)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(3);
        }
        final String _tmpCategory;
        if (_cursor.isNull(4)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(4);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(5);
        final int _tmpIdModifier;
        _tmpIdModifier = _cursor.getInt(6);
        _item = new CartItemFull(_tmpId,_tmpTitle,_tmpPrice,_tmpImageUri,_tmpCategory,_tmpCount,_tmpIdModifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CartItemFull>> getLiveCart() {
    final String _sql = "SELECT d.id, d.title, d.price, d.imageUri, c.name, ci.count, ci.idModifier FROM CartEntity ci, DishEntity d, CategoryEntity c where ci.idDish=d.id and d.idCategory=c.id order by d.idCategory, d.id, ci.idModifier";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three joined tables are listed, so a change to any of them re-runs call and pushes a
    // fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CartEntity","DishEntity","CategoryEntity"}, false, new Callable<List<CartItemFull>>() {
      @Override
      public List<CartItemFull> call() throws Exception {
        // Each run closes only its cursor; the bound query stays for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CartItemFull> _result = new ArrayList<CartItemFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CartItemFull _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(2);
            final String _tmpImageUri;
            if (_cursor.isNull(3)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(3);
            }
            final String _tmpCategory;
            if (_cursor.isNull(4)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(4);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(5);
            final int _tmpIdModifier;
            _tmpIdModifier = _cursor.getInt(6);
            _item = new CartItemFull(_tmpId,_tmpTitle,_tmpPrice,_tmpImageUri,_tmpCategory,_tmpCount,_tmpIdModifier);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is shared by every re-run, so it is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCountItem(final int idDish, final int idModifier) {
    final String _sql = "SELECT count FROM CartEntity where idDish=? and idModifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDish);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idModifier);
    // Only CartEntity is watched, so any cart change re-emits this line's count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CartEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // When the pair is not in the cart, observers receive null rather than 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCountItemInt(final int idDish, final int idModifier) {
    final String _sql = "SELECT count FROM CartEntity where idDish=? and idModifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDish);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idModifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Unlike getCountItem, a missing pair yields 0 here. Example: after delete(7, 2),
      // getCountItemInt(7, 2) returns 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> size() {
    // count(idDish) counts rows with a non-null idDish, not the sum of quantities; rows with
    // counts 3 and 1 give 2.
    final String _sql = "SELECT count(idDish) FROM CartEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CartEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCountItemIntNoModifier(final int idDish) {
    // Matches every modifier of the dish but reads only the first row the cursor returns, with no
    // ORDER BY. Example: rows (7, 3, 1) and (7, 2, 2) yield 3 or 2, never 5.
    final String _sql = "SELECT count FROM CartEntity where idDish=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDish);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, so the list is empty.
    return Collections.emptyList();
  }
}
