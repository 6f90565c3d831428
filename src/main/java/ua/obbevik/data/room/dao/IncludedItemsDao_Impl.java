/*
 * Keeps item counts and titles in the IncludedItems table. Inserts and updates go through Room
 * adapters, while zeroing and deletes go through shared statements that execute runs, each in its
 * own transaction, and always releases. A single count can be read as a blocking int, which is 0
 * when no row matches, or as LiveData from liveInteger, which emits null when no row matches and
 * reruns whenever IncludedItems changes.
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

import ua.obbevik.data.room.entity.IncludedItemEntity;

/**
 * Room-backed IncludedItemsDao: one row per itemId, so insert and update overwrite that item's
 * count and title.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IncludedItemsDao_Impl implements IncludedItemsDao {
  // Database behind every statement, transaction and invalidation-tracked LiveData here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IncludedItemEntity> __insertionAdapterOfIncludedItemEntity;

  private final EntityDeletionOrUpdateAdapter<IncludedItemEntity> __updateAdapterOfIncludedItemEntity;

  // Sets countItem to 0 on every row while keeping the rows and their titles.
  private final SharedSQLiteStatement __preparedStmtOfSetAllZero;

  // Its single parameter is the itemId bound in delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IncludedItemsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncludedItemEntity = new EntityInsertionAdapter<IncludedItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `IncludedItems` (`itemId`,`countItem`,`title`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final IncludedItemEntity value) {
        // Bind order matches the column list: the entity's getIdDish fills itemId, getCount fills
        // countItem, then title.
        stmt.bindLong(1, value.getIdDish());
        stmt.bindLong(2, value.getCount());
        stmt.bindString(3, value.getTitle());
      }
    };
    this.__updateAdapterOfIncludedItemEntity = new EntityDeletionOrUpdateAdapter<IncludedItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // An item without a row is not inserted here; only an existing itemId is rewritten.
        return "UPDATE OR ABORT `IncludedItems` SET `itemId` = ?,`countItem` = ?,`title` = ? WHERE `itemId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final IncludedItemEntity value) {
        stmt.bindLong(1, value.getIdDish());
        stmt.bindLong(2, value.getCount());
        stmt.bindString(3, value.getTitle());
        // The fourth parameter repeats the id for the WHERE clause, so the key and the new itemId
        // are always the same value.
        stmt.bindLong(4, value.getIdDish());
      }
    };
    this.__preparedStmtOfSetAllZero = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IncludedItems SET countItem=0";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IncludedItems WHERE itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IncludedItems";
        return _query;
      }
    };
  }

  /**
   * Runs a shared statement, already bound, in its own transaction and releases it.
   */
  private void execute(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    // The caller must already have acquired _stmt from _shared and bound its parameters. The inner
    // finally ends the transaction, rolling back unless it was marked successful, and the outer
    // one returns the statement to _shared even when the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public void setAllZero() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired while the arguments are evaluated, before execute opens the
    // transaction.
    execute(__preparedStmtOfSetAllZero, __preparedStmtOfSetAllZero.acquire());
  }

  @Override
  public List<IncludedItemEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IncludedItems", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDish = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countItem");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<IncludedItemEntity> _result = new ArrayList<IncludedItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The constructor takes itemId, count and title in that order.
        _result.add(new IncludedItemEntity(_cursor.getInt(_cursorIndexOfIdDish), _cursor.getInt(_cursorIndexOfCount), _cursor.getString(_cursorIndexOfTitle)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final IncludedItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity in its own transaction; with INSERT OR REPLACE an existing itemId is
      // overwritten rather than raising an error.
      __insertionAdapterOfIncludedItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final IncludedItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIncludedItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The id is bound before execute, so the statement already carries it when the transaction
    // starts.
    _stmt.bindLong(1, itemId);
    execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  /**
   * Live single-integer query on IncludedItems; emits null when the query yields no row.
   */
  private LiveData<Integer> liveInteger(final RoomSQLiteQuery _statement) {
    // Observes only IncludedItems, so changes to other tables do not rerun the query; the bound
    // statement is kept across reruns and released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IncludedItems"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The isNull check keeps a NULL value from being read as 0, so observers get null both
          // for no row and for a NULL value.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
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
  public LiveData<Integer> getCountItem(final int includedId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT countItem FROM IncludedItems WHERE itemId=?", 1);
    _statement.bindLong(1, includedId);
    // For an itemId with no row, observers receive null, whereas getCountItemInt returns 0.
    return liveInteger(_statement);
  }

  @Override
  public int getCountItemInt(final int includedId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT countItem FROM IncludedItems WHERE itemId=?", 1);
    _statement.bindLong(1, includedId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives 0, the same as a stored zero, so callers cannot tell the two apart.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> size() {
    // count(*) always returns one row, so this LiveData emits the row count, 0 for an empty table,
    // and never null.
    return liveInteger(RoomSQLiteQuery.acquire("SELECT count(*) FROM IncludedItems", 0));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
