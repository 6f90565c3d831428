/*
 * Stores and loads dishes in the DishEntity table through Room. Every read that returns full rows
 * goes through readDishes, either once via queryDishes or repeatedly inside a LiveData callable.
 * Inserts and updates share bindDish, so their 22 parameter positions stay aligned with the column
 * lists in both queries. Each write runs in its own transaction, and each blocking call first
 * asserts that it is not inside a suspending transaction. LiveData queries keep their bound
 * RoomSQLiteQuery until the callable is finalized, because the invalidation tracker reruns the
 * same statement each time DishEntity changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.obbevik.data.beans.ProductProperties;
import ua.obbevik.data.room.entity.DishEntity;
import ua.obbevik.data.room.entity.custom.DishSimple;

/**
 * Room-backed DishDao. productProperties is stored in its own five columns, all NULL when the dish
 * has none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DishDao_Impl implements DishDao {
  // Database that every statement, cursor and transaction here runs against; it also supplies the
  // invalidation tracker behind the LiveData methods.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: a dish whose id already has a row replaces that whole row,
  // flagFavorite included, instead of failing.
  private final EntityInsertionAdapter<DishEntity> __insertionAdapterOfDishEntity;

  // Update adapter keyed on id: an entity with no matching row changes nothing, and a constraint
  // conflict aborts the statement.
  private final EntityDeletionOrUpdateAdapter<DishEntity> __updateAdapterOfDishEntity;

  // Shared statement with no parameters, acquired and released on each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement whose two parameters, the flag and then the id, are bound on each
  // updateFavorite call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public DishDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishEntity = new EntityInsertionAdapter<DishEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here must match indices 1 to 22 as bindDish writes them; moving a
        // column in one place without the other shifts every later value.
        return "INSERT OR REPLACE INTO `DishEntity` (`id`,`idCategory`,`title`,`description`,`ingredients`,`imageUri`,`imageBigUri`,`oldPrice`,`price`,`weight`,`position`,`countPieces`,`flagSimple`,`flagFavorite`,`flagNoModifiers`,`type`,`flagDesert`,`unagiCount`,`alcohol`,`protein`,`fats`,`carbohydrates`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DishEntity value) {
        bindDish(stmt, value);
      }
    };
    this.__updateAdapterOfDishEntity = new EntityDeletionOrUpdateAdapter<DishEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 22 SET parameters reuse bindDish; the 23rd parameter, the WHERE id, is bound
        // separately in bind below.
        return "UPDATE OR ABORT `DishEntity` SET `id` = ?,`idCategory` = ?,`title` = ?,`description` = ?,`ingredients` = ?,`imageUri` = ?,`imageBigUri` = ?,`oldPrice` = ?,`price` = ?,`weight` = ?,`position` = ?,`countPieces` = ?,`flagSimple` = ?,`flagFavorite` = ?,`flagNoModifiers` = ?,`type` = ?,`flagDesert` = ?,`unagiCount` = ?,`alcohol` = ?,`protein` = ?,`fats` = ?,`carbohydrates` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DishEntity value) {
        bindDish(stmt, value);
        // Binds the entity's own id again as the key, so the row is found by the same id it is set
        // to.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DishEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DishEntity set flagFavorite=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Binds the 22 columns in the order of the insert and update queries.
   */
  private static void bindDish(final SupportSQLiteStatement stmt, final DishEntity value) {
    // Booleans are stored as 1 or 0, and null strings become SQL NULL through bindString, so every
    // one of the 22 indices is bound on each call.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getIdCategory());
    bindString(stmt, 3, value.getTitle());
    bindString(stmt, 4, value.getDescription());
    bindString(stmt, 5, value.getIngredients());
    bindString(stmt, 6, value.getImageUri());
    bindString(stmt, 7, value.getImageBigUri());
    stmt.bindDouble(8, value.getOldPrice());
    stmt.bindDouble(9, value.getPrice());
    stmt.bindLong(10, value.getWeight());
    stmt.bindLong(11, value.getPosition());
    stmt.bindLong(12, value.getCountPieces());
    stmt.bindLong(13, value.getFlagSimple() ? 1 : 0);
    stmt.bindLong(14, value.isFlagFavorite() ? 1 : 0);
    stmt.bindLong(15, value.isFlagNoModifiers() ? 1 : 0);
    bindString(stmt, 16, value.getType());
    stmt.bindLong(17, value.isFlagDesert() ? 1 : 0);
    final ProductProperties _tmpProductProperties = value.getProductProperties();
    // Missing properties write NULL to all of columns 18 to 22, which readDishes turns back into
    // null; properties whose values are all zero still store five 0.0 values and read back as a
    // non-null object.
    if (_tmpProductProperties == null) {
      for (int _i = 18; _i <= 22; _i++) {
        stmt.bindNull(_i);
      }
    } else {
      stmt.bindDouble(18, _tmpProductProperties.getUnagiCount());
      stmt.bindDouble(19, _tmpProductProperties.getAlcohol());
      stmt.bindDouble(20, _tmpProductProperties.getProtein());
      stmt.bindDouble(21, _tmpProductProperties.getFats());
      stmt.bindDouble(22, _tmpProductProperties.getCarbohydrates());
    }
  }

  // Sends null to bindNull, so a missing string is stored as SQL NULL instead of being passed to
  // bindString.
  private static void bindString(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Read-side counterpart of bindString: a NULL column comes back as null.
  private static String getString(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads every remaining row of a SELECT * FROM DishEntity cursor.
   */
  private static List<DishEntity> readDishes(final Cursor _cursor) {
    // Column indices are looked up by name once per cursor, so the reading does not depend on the
    // column order of SELECT *; a missing column throws instead of yielding a wrong index.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
    final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
    final int _cursorIndexOfImageBigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBigUri");
    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfCountPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "countPieces");
    final int _cursorIndexOfFlagSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "flagSimple");
    final int _cursorIndexOfFlagFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "flagFavorite");
    final int _cursorIndexOfFlagNoModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "flagNoModifiers");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfFlagDesert = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDesert");
    final int _cursorIndexOfUnagiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unagiCount");
    final int _cursorIndexOfAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol");
    final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
    final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
    final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
    // The cursor's row count only sets the list's starting capacity.
    final List<DishEntity> _result = new ArrayList<DishEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // The properties are null only when all five columns are NULL.
      final ProductProperties _tmpProductProperties;
      // A row with only protein set and the other four columns NULL still yields properties,
      // because getDouble reads the NULL columns as well.
      if (_cursor.isNull(_cursorIndexOfUnagiCount) && _cursor.isNull(_cursorIndexOfAlcohol) && _cursor.isNull(_cursorIndexOfProtein) && _cursor.isNull(_cursorIndexOfFats) && _cursor.isNull(_cursorIndexOfCarbohydrates)) {
        _tmpProductProperties = null;
      } else {
        _tmpProductProperties = new ProductProperties(_cursor.getDouble(_cursorIndexOfUnagiCount), _cursor.getDouble(_cursorIndexOfAlcohol), _cursor.getDouble(_cursorIndexOfProtein), _cursor.getDouble(_cursorIndexOfFats), _cursor.getDouble(_cursorIndexOfCarbohydrates));
      }
      // Arguments do not follow column order: position is passed last, after the properties, so a
      // change to DishEntity's constructor must be matched here.
      _result.add(new DishEntity(_cursor.getInt(_cursorIndexOfId),
          _cursor.getInt(_cursorIndexOfIdCategory),
          getString(_cursor, _cursorIndexOfTitle),
          getString(_cursor, _cursorIndexOfDescription),
          getString(_cursor, _cursorIndexOfIngredients),
          getString(_cursor, _cursorIndexOfImageUri),
          getString(_cursor, _cursorIndexOfImageBigUri),
          _cursor.getDouble(_cursorIndexOfOldPrice),
          _cursor.getDouble(_cursorIndexOfPrice),
          _cursor.getInt(_cursorIndexOfWeight),
          _cursor.getInt(_cursorIndexOfCountPieces),
          _cursor.getInt(_cursorIndexOfFlagSimple) != 0,
          _cursor.getInt(_cursorIndexOfFlagFavorite) != 0,
          _cursor.getInt(_cursorIndexOfFlagNoModifiers) != 0,
          getString(_cursor, _cursorIndexOfType),
          _cursor.getInt(_cursorIndexOfFlagDesert) != 0,
          _tmpProductProperties,
          _cursor.getInt(_cursorIndexOfPosition)));
    }
    return _result;
  }

  // Blocking read helper: runs the query on the calling thread, maps the rows with readDishes,
  // then closes the cursor and releases the statement back to Room's pool even if mapping throws,
  // so callers must not reuse the statement afterwards.
  private List<DishEntity> queryDishes(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // False means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readDishes(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the prefix, then one placeholder per id, then the closing parenthesis, and binds ids in
  // list order from index 1. For ids [4, 9, 12] the SQL ends with IN (?,?,?) and 4, 9 and 12 go to
  // indices 1, 2 and 3; a null element is bound as NULL, which no IN comparison matches.
  private RoomSQLiteQuery acquireWithIds(final String _prefix, final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_prefix);
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count given to acquire equals the number of placeholders, so every index bound
    // below is in range.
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
  public List<DishEntity> getAll() {
    return queryDishes(RoomSQLiteQuery.acquire("SELECT * FROM DishEntity", 0));
  }

  @Override
  public void insertAll(final List<DishEntity> entities) {
    // One transaction covers the whole list: if any row throws, endTransaction rolls back the rows
    // already inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishEntity.insert(entities);
      // Without this mark, endTransaction would roll the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<DishEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once for each entity, all inside this
      // transaction.
      __updateAdapterOfDishEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the delete or the transaction
    // throws.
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
  public LiveData<List<DishEntity>> get(final int catId) {
    // catId is bound once, so the LiveData keeps querying that category for its whole life,
    // rerunning whenever DishEntity is invalidated.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE idCategory=? ", 1);
    _statement.bindLong(1, catId);
    // False means the callable is not wrapped in a transaction on each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DishEntity"}, false, new Callable<List<DishEntity>>() {
      @Override
      public List<DishEntity> call() throws Exception {
        // The statement is not released here because each rerun needs it; finalize below releases
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readDishes(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once the callable is garbage collected, that is, after
        // the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public List<DishEntity> getList(final int catId) {
    // Same filter as get, but it runs once and blocks the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE idCategory=?", 1);
    _statement.bindLong(1, catId);
    return queryDishes(_statement);
  }

  @Override
  public List<DishEntity> getListByList(final List<Integer> ids) {
    return queryDishes(acquireWithIds("SELECT * FROM DishEntity WHERE id IN (", ids));
  }

  @Override
  public List<DishEntity> getListByOwnIds(final List<Integer> ownIds) {
    // Same SQL as getListByList: the given values are matched against the id column.
    return queryDishes(acquireWithIds("SELECT * FROM DishEntity WHERE id IN (", ownIds));
  }

  @Override
  public LiveData<DishEntity> getOne(final int dishId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE id=?", 1);
    _statement.bindLong(1, dishId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DishEntity"}, false, new Callable<DishEntity>() {
      @Override
      public DishEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DishEntity> _result = readDishes(_cursor);
          // Only the first mapped row is emitted; when no row matches, observers receive null.
          return _result.isEmpty() ? null : _result.get(0);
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
  public int size() {
    // count(id) counts rows whose id is not NULL; an empty table gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM DishEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DishEntity getDishById(final int dishId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE id=?", 1);
    _statement.bindLong(1, dishId);
    final List<DishEntity> _result = queryDishes(_statement);
    // Returns null when no row has this id; otherwise the first row read.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void updateFavorite(final int dishId, final boolean favor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    // True becomes 1 and false becomes 0, the same encoding bindDish uses for flagFavorite; both
    // values are bound before the transaction starts.
    _stmt.bindLong(1, favor ? 1 : 0);
    _stmt.bindLong(2, dishId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public boolean isFavorite(final int dishId) {
    // EXISTS always yields one row holding 1 or 0, so the result is true only when a row with this
    // id has its favorite flag set.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM DishEntity WHERE id=? AND flagFavorite = '1')", 1);
    _statement.bindLong(1, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DishEntity> getAllByType(final String dishType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE type=?", 1);
    // A null type is bound as NULL, and type=NULL matches no row in SQL, so null yields an empty
    // list.
    if (dishType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dishType);
    }
    return queryDishes(_statement);
  }

  @Override
  public LiveData<List<DishSimple>> getDessertOrBeverageAll() {
    // No parameters: both type values are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE type='Dessert' OR type='Beverage'", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DishEntity"}, false, new Callable<List<DishSimple>>() {
      @Override
      public List<DishSimple> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only four columns of the SELECT * are read; the rest are ignored.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<DishSimple> _result = new ArrayList<DishSimple>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // DishEntity has no count columns, so those fields stay null.
            _result.add(new DishSimple(_cursor.getInt(_cursorIndexOfId), getString(_cursor, _cursorIndexOfTitle),
                getString(_cursor, _cursorIndexOfImageUri), _cursor.getDouble(_cursorIndexOfPrice), null, null, null, null));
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
  public List<DishEntity> getFavorites() {
    // Blocking, unlike the LiveData reads; the flag is compared with the literal '1' written in
    // the SQL.
    return queryDishes(RoomSQLiteQuery.acquire("SELECT * FROM DishEntity WHERE flagFavorite = '1'", 0));
  }

  // Empty, because every column here is bound and read as a plain SQLite integer, real or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
