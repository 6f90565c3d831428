/*
 * Implements CategoryDao on a Room database: it writes CategoryEntity rows through an
 * insert-or-replace adapter and an update adapter, clears the table or sets isSelected on every
 * row through shared prepared statements, and reads rows back either as a LiveData list ordered by
 * priority or as one entity by id. The four list fields (children, parent, dishesIdList,
 * ingredientsIdList) are stored as single string columns through StringConverter and IntConverter,
 * so the bind code and the cursor-reading code must stay in step with the same column order. Every
 * write asserts it is not inside a suspending transaction and runs in its own transaction.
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

import ua.obbevik.data.room.IntConverter;
import ua.obbevik.data.room.StringConverter;
import ua.obbevik.data.room.entity.CategoryEntity;

@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every adapter, shared statement and query in this class compiles against and
   * runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  /**
   * Compiled once and reused: each call acquires it and must release it, so concurrent callers
   * never share one bound statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfResetAll;

  /**
   * One converter instance of each kind is reused for every row, in both the bind path and the
   * cursor-reading path.
   */
  private final StringConverter __stringConverter = new StringConverter();

  private final IntConverter __intConverter = new IntConverter();

  /**
   * Only builds the adapters and statement definitions; no SQL runs until one of the DAO methods
   * is called.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id already exists is removed and replaced wholesale instead
        // of failing. The twelve placeholders are filled by position in bind below, so that order
        // must match this column list.
        return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`name`,`uriImage`,`uriImageBackground`,`flagDessertOrBeverage`,`children`,`dishesIdList`,`ingredientsIdList`,`isSelected`,`parent`,`isEnabled`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Positions 1 to 12 follow the column order of createQuery; each nullable string binds
        // NULL explicitly rather than passing null to bindString.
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
        if (value.getUriImageBackground() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUriImageBackground());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers below treat any nonzero value as true.
        _tmp = value.isFlagDessertOrBeverage() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final String _tmp_1;
        // The children list goes through the string converter; when that converter returns null
        // the column is stored as NULL.
        _tmp_1 = __stringConverter.fromArrayList(value.getChildren());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // Dish and ingredient id lists use the integer converter, while children and parent use
        // the string converter.
        _tmp_2 = __intConverter.fromArrayList(value.getDishesIdList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __intConverter.fromArrayList(value.getIngredientsIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __stringConverter.fromArrayList(value.getParent());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        stmt.bindLong(12, value.getPriority());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteenth placeholder repeats the id to find the row. With OR REPLACE, a constraint
        // conflict caused by the update removes the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `CategoryEntity` SET `id` = ?,`name` = ?,`uriImage` = ?,`uriImageBackground` = ?,`flagDessertOrBeverage` = ?,`children` = ?,`dishesIdList` = ?,`ingredientsIdList` = ?,`isSelected` = ?,`parent` = ?,`isEnabled` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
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
        if (value.getUriImageBackground() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUriImageBackground());
        }
        final int _tmp;
        _tmp = value.isFlagDessertOrBeverage() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final String _tmp_1;
        _tmp_1 = __stringConverter.fromArrayList(value.getChildren());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __intConverter.fromArrayList(value.getDishesIdList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __intConverter.fromArrayList(value.getIngredientsIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __stringConverter.fromArrayList(value.getParent());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        stmt.bindLong(12, value.getPriority());
        // The WHERE id gets the same value as position 1, so an update can never move an entity to
        // a different id.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every category row is removed.
        final String _query = "DELETE FROM CategoryEntity";
        return _query;
      }
    };
    this.__preparedStmtOfResetAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One bound value is written to isSelected on every row.
        final String _query = "UPDATE CategoryEntity set isSelected=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CategoryEntity> list) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      __insertionAdapterOfCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<CategoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity; an entity whose id matches no row changes nothing and
      // does not fail.
      __updateAdapterOfCategoryEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Releasing in the outer finally returns the statement to the shared slot even when execution
    // or the transaction throws.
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
  public void resetAll(boolean isSelected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAll.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0 before the transaction starts; for example, resetAll(false)
    // leaves isSelected at 0 on every row.
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoryEntity>> getAll() {
    // Highest priority first: rows with priorities 5, 10 and 1 come out as 10, 5, 1. The query
    // fixes no order among equal priorities.
    final String _sql = "SELECT * FROM CategoryEntity ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the CategoryEntity table. After each write to that table Room's
    // invalidation tracker runs call() again, and the LiveData emits the new list.
    return __db.getInvalidationTracker().<List<CategoryEntity>>createLiveData(new String[]{"CategoryEntity"}, false, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // Each re-run reuses the same _statement, which is why it is released in finalize and not
        // after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUriImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uriImage");
          final int _cursorIndexOfUriImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "uriImageBackground");
          final int _cursorIndexOfFlagDessertOrBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDessertOrBeverage");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfDishesIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesIdList");
          final int _cursorIndexOfIngredientsIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientsIdList");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Sized to the cursor's row count so the list does not grow while it fills.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUriImage;
            if (_cursor.isNull(_cursorIndexOfUriImage)) {
              _tmpUriImage = null;
            } else {
              _tmpUriImage = _cursor.getString(_cursorIndexOfUriImage);
            }
            final String _tmpUriImageBackground;
            if (_cursor.isNull(_cursorIndexOfUriImageBackground)) {
              _tmpUriImageBackground = null;
            } else {
              _tmpUriImageBackground = _cursor.getString(_cursorIndexOfUriImageBackground);
            }
            final boolean _tmpFlagDessertOrBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFlagDessertOrBeverage);
            _tmpFlagDessertOrBeverage = _tmp != 0;
            final ArrayList<String> _tmpChildren;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
            }
            // A NULL column reaches the converter as null; the list the entity receives is
            // whatever the converter returns for that.
            _tmpChildren = __stringConverter.fromString(_tmp_1);
            final ArrayList<Integer> _tmpDishesIdList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDishesIdList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDishesIdList);
            }
            _tmpDishesIdList = __intConverter.fromString(_tmp_2);
            final ArrayList<Integer> _tmpIngredientsIdList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIngredientsIdList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfIngredientsIdList);
            }
            _tmpIngredientsIdList = __intConverter.fromString(_tmp_3);
            final ArrayList<String> _tmpParent;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfParent);
            }
            _tmpParent = __stringConverter.fromString(_tmp_4);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // The constructor takes ten values in its own order, with ingredients before dishes.
            // isSelected and isEnabled are not constructor arguments and are set on the new object
            // right after.
            _item = new CategoryEntity(_tmpId,_tmpIngredientsIdList,_tmpDishesIdList,_tmpName,_tmpUriImage,_tmpUriImageBackground,_tmpFlagDessertOrBeverage,_tmpChildren,_tmpParent,_tmpPriority);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_5 != 0;
            _item.setSelected(_tmpIsSelected);
            final boolean _tmpIsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_6 != 0;
            _item.setEnabled(_tmpIsEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool only once the callable itself is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CategoryEntity getCategoryById(int categoryId) {
    final String _sql = "SELECT * FROM CategoryEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder takes the requested id.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUriImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uriImage");
      final int _cursorIndexOfUriImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "uriImageBackground");
      final int _cursorIndexOfFlagDessertOrBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDessertOrBeverage");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfDishesIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "dishesIdList");
      final int _cursorIndexOfIngredientsIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientsIdList");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final CategoryEntity _result;
      // Only the first row is used; when no row has this id the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUriImage;
        if (_cursor.isNull(_cursorIndexOfUriImage)) {
          _tmpUriImage = null;
        } else {
          _tmpUriImage = _cursor.getString(_cursorIndexOfUriImage);
        }
        final String _tmpUriImageBackground;
        if (_cursor.isNull(_cursorIndexOfUriImageBackground)) {
          _tmpUriImageBackground = null;
        } else {
          _tmpUriImageBackground = _cursor.getString(_cursorIndexOfUriImageBackground);
        }
        final boolean _tmpFlagDessertOrBeverage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFlagDessertOrBeverage);
        _tmpFlagDessertOrBeverage = _tmp != 0;
        final ArrayList<String> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        _tmpChildren = __stringConverter.fromString(_tmp_1);
        final ArrayList<Integer> _tmpDishesIdList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDishesIdList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDishesIdList);
        }
        _tmpDishesIdList = __intConverter.fromString(_tmp_2);
        final ArrayList<Integer> _tmpIngredientsIdList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIngredientsIdList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIngredientsIdList);
        }
        _tmpIngredientsIdList = __intConverter.fromString(_tmp_3);
        final ArrayList<String> _tmpParent;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfParent);
        }
        _tmpParent = __stringConverter.fromString(_tmp_4);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result = new CategoryEntity(_tmpId,_tmpIngredientsIdList,_tmpDishesIdList,_tmpName,_tmpUriImage,_tmpUriImageBackground,_tmpFlagDessertOrBeverage,_tmpChildren,_tmpParent,_tmpPriority);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_5 != 0;
        _result.setSelected(_tmpIsSelected);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        _result.setEnabled(_tmpIsEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right here because this query runs only once, unlike the LiveData query in
      // getAll.
      _statement.release();
    }
  }

  @Override
  public int size() {
    // count(id) counts the rows whose id is not NULL; an aggregate with no GROUP BY returns one
    // row even on an empty table, which gives 0.
    final String _sql = "SELECT count(id) FROM CategoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  /**
   * Reports that no converter instances have to be supplied from outside; both converters are
   * created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
