/*
 * Runs the ingredient SQL against a RoomDatabase. One-shot reads go through query, which opens a
 * cursor, maps the rows with readIngredients and then releases the statement. Observable reads go
 * through liveQuery, which gives the same mapping to Room's invalidation tracker so the result is
 * read again when a watched table changes. Queries over id lists are built by acquireWithIds.
 * Writes run inside a transaction: the insert uses a reusable insertion adapter, and the flag
 * update uses a shared prepared statement that must be released after each use.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.obbevik.data.room.entity.IngredientEntity;

/**
 * Room-backed IngredientDao. Every id and flag goes in as a bound argument; the id lists expand
 * into one placeholder per element.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredientDao_Impl implements IngredientDao {
  // Shared prefix of every category query. It ends right after the column name, so each caller
  // appends either " = ?" or " IN (" followed by placeholders.
  private static final String BY_CATEGORY = "SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il, DishEntity d WHERE il.id_ingredient = i.id AND il.id_dish = d.id AND d.idCategory";

  private final RoomDatabase __db;

  // Writes each entity with INSERT OR REPLACE, which matches the REPLACE strategy declared on
  // insertAll.
  private final EntityInsertionAdapter<IngredientEntity> __insertionAdapterOfIngredientEntity;

  // Reused UPDATE statement. resetAll acquires it and releases it afterwards so later calls can
  // share it.
  private final SharedSQLiteStatement __preparedStmtOfResetAll;

  public IngredientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngredientEntity = new EntityInsertionAdapter<IngredientEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `IngredientEntity` (`id`,`name`,`image`,`isEnabled`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final IngredientEntity value) {
        // Binding positions follow the column list of the INSERT: 1 id, 2 name, 3 image, 4
        // isEnabled.
        stmt.bindLong(1, value.getId());
        // A null name or image is stored as SQL NULL, and readIngredients maps it back to null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // SQLite has no boolean type, so isEnabled is stored as 1 or 0. readIngredients treats any
        // nonzero value as true.
        stmt.bindLong(4, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfResetAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IngredientEntity SET isEnabled = ?";
        return _query;
      }
    };
  }

  // Columns are looked up by name once, before the loop, so SELECT * and i.* results map the same
  // way. A missing column throws instead of reading a wrong index.
  private static List<IngredientEntity> readIngredients(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    // The list is sized to the row count. A query with no rows gives an empty list, not null.
    final List<IngredientEntity> _result = new ArrayList<IngredientEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new IngredientEntity(_cursor.getInt(_cursorIndexOfId),
          _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
          _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
          _cursor.getInt(_cursorIndexOfIsEnabled) != 0));
    }
    return _result;
  }

  // Runs on the calling thread. The finally block closes the cursor and releases the statement
  // even when mapping throws, so the statement must not be used after this returns.
  private List<IngredientEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readIngredients(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The statement stays alive as long as the LiveData. Each call re-runs it and closes only the
  // cursor, and the statement is released only when the callable is finalized. The tables argument
  // must name every table the SQL reads, or changes to the missing table won't trigger a re-read.
  private LiveData<List<IngredientEntity>> liveQuery(final RoomSQLiteQuery _statement, final String... tables) {
    // The false argument means each re-read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<IngredientEntity>>() {
      @Override
      public List<IngredientEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readIngredients(_cursor);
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

  // Builds the prefix, one "?" per id and a closing ")", then binds the ids from index 1. The
  // prefix must therefore end with "(". For ids [3, 7] and the id prefix, the result is "... WHERE
  // id IN (?,?)" with 3 and 7 bound. A null element is bound as NULL, which matches no row.
  private static RoomSQLiteQuery acquireWithIds(final String _prefix, final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_prefix);
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count given to acquire equals the number of placeholders, so every ? has a
    // binding slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  @Override
  public List<IngredientEntity> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM IngredientEntity", 0));
  }

  @Override
  public LiveData<List<IngredientEntity>> getByIdCategory(final int idCategory) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(BY_CATEGORY + " = ?", 1);
    _statement.bindLong(1, idCategory);
    // DishEntity is watched too, because the query filters on its idCategory; a dish that moves to
    // another category changes this result.
    return liveQuery(_statement, "IngredientEntity", "ingredient-list", "DishEntity");
  }

  @Override
  public List<IngredientEntity> getListByIdCategory(final int idCategory) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(BY_CATEGORY + " = ?", 1);
    _statement.bindLong(1, idCategory);
    return query(_statement);
  }

  @Override
  public List<IngredientEntity> getListByIdCategory(final List<Integer> idCategories) {
    // The same join as the single-category read, for several categories. DISTINCT still returns
    // each ingredient once, even when it appears in more than one of them.
    return query(acquireWithIds(BY_CATEGORY + " IN (", idCategories));
  }

  @Override
  public List<IngredientEntity> getListByOwnsIds(final List<Integer> ids) {
    // Ids that have no row are skipped without error, so the result can be shorter than ids.
    return query(acquireWithIds("SELECT * FROM IngredientEntity WHERE id IN (", ids));
  }

  @Override
  public LiveData<List<IngredientEntity>> getByIdDish(final int idDish) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT i.* FROM IngredientEntity i, `ingredient-list` il WHERE il.id_ingredient = i.id AND il.id_dish = ?", 1);
    _statement.bindLong(1, idDish);
    // Only the two joined tables are watched, because this query doesn't read DishEntity.
    return liveQuery(_statement, "IngredientEntity", "ingredient-list");
  }

  @Override
  public void insertAll(final List<IngredientEntity> ingredients) {
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredientEntity.insert(ingredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetAll(final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAll.acquire();
    // The flag is bound before the transaction opens. true becomes 1 and false becomes 0, which
    // matches how the insert stores isEnabled.
    _stmt.bindLong(1, status ? 1 : 0);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally releases the shared statement even when the update or the transaction
      // fails.
      __preparedStmtOfResetAll.release(_stmt);
    }
  }

  // No type converters are needed: each column is an int, a String or a boolean stored as an
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
