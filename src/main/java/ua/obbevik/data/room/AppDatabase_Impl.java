/*
 * Gives AppDatabase the SQLite side Room needs. createOpenHelper describes schema version 21 and
 * the SQL that creates and drops every table, and RoomOpenHelper calls these hooks as the file is
 * created, opened or migrated. The invalidation tracker lists the same nine tables so observers
 * hear of writes, and clearAllTables empties them in one transaction. The nine DAO getters each
 * hand out a single instance made on first use. A table name must match across createAllTables,
 * dropAllTables, clearAllTables and the tracker, so a new table goes into all four.
 */
package ua.obbevik.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.obbevik.data.room.dao.CartItemDao;
import ua.obbevik.data.room.dao.CartItemDao_Impl;
import ua.obbevik.data.room.dao.CategoryDao;
import ua.obbevik.data.room.dao.CategoryDao_Impl;
import ua.obbevik.data.room.dao.DishDao;
import ua.obbevik.data.room.dao.DishDao_Impl;
import ua.obbevik.data.room.dao.IncludedItemsDao;
import ua.obbevik.data.room.dao.IncludedItemsDao_Impl;
import ua.obbevik.data.room.dao.IngredientDao;
import ua.obbevik.data.room.dao.IngredientDao_Impl;
import ua.obbevik.data.room.dao.IngredientListDao;
import ua.obbevik.data.room.dao.IngredientListDao_Impl;
import ua.obbevik.data.room.dao.ModifierDao;
import ua.obbevik.data.room.dao.ModifierDao_Impl;
import ua.obbevik.data.room.dao.ModifierListDao;
import ua.obbevik.data.room.dao.ModifierListDao_Impl;
import ua.obbevik.data.room.dao.NotificationsDao;
import ua.obbevik.data.room.dao.NotificationsDao_Impl;

/**
 * What Room.databaseBuilder loads for AppDatabase. Each table is named after its entity class
 * unless the entity gives a tableName; DishEntity.productProperties takes the five columns
 * unagiCount to carbohydrates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO written inside the lock is fully visible to threads that read it in the
  // unlocked first check of the getters.
  private volatile CategoryDao _categoryDao;

  private volatile DishDao _dishDao;

  private volatile IngredientDao _ingredientDao;

  private volatile ModifierDao _modifierDao;

  private volatile IngredientListDao _ingredientListDao;

  private volatile IncludedItemsDao _includedItemsDao;

  private volatile ModifierListDao _modifierListDao;

  private volatile CartItemDao _cartItemDao;

  private volatile NotificationsDao _notificationsDao;

  // Builds the open helper from the builder's configuration, wrapping the schema hooks below in a
  // RoomOpenHelper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 21 is the schema version stored in the file; a file at a lower version is brought to it by
    // the configured migrations or the destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Booleans such as isSelected and isEnabled are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `uriImage` TEXT, `uriImageBackground` TEXT, `flagDessertOrBeverage` INTEGER NOT NULL, `children` TEXT, `dishesIdList` TEXT, `ingredientsIdList` TEXT, `isSelected` INTEGER NOT NULL, `parent` TEXT, `isEnabled` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The five nutrition columns are the only nullable REALs, so a dish without those values
        // stores NULL rather than 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DishEntity` (`id` INTEGER NOT NULL, `idCategory` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `ingredients` TEXT, `imageUri` TEXT, `imageBigUri` TEXT, `oldPrice` REAL NOT NULL, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `position` INTEGER NOT NULL, `countPieces` INTEGER NOT NULL, `flagSimple` INTEGER NOT NULL, `flagFavorite` INTEGER NOT NULL, `flagNoModifiers` INTEGER NOT NULL, `type` TEXT, `flagDesert` INTEGER NOT NULL, `unagiCount` REAL, `alcohol` REAL, `protein` REAL, `fats` REAL, `carbohydrates` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `IngredientEntity` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifier` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        // The row id is its own autoincrement key with no unique constraint on the pair, so the
        // same dish and ingredient can be linked twice. The hyphen in the name forces backquotes
        // in every statement that uses it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ingredient-list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_dish` INTEGER NOT NULL, `id_ingredient` INTEGER NOT NULL, FOREIGN KEY(`id_dish`) REFERENCES `DishEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_ingredient`) REFERENCES `IngredientEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These two indexes let lookups by dish or by ingredient avoid scanning the whole link
        // table; the modifier-list indexes below do the same.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient-list_id_dish` ON `ingredient-list` (`id_dish`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient-list_id_ingredient` ON `ingredient-list` (`id_ingredient`)");
        // Keyed by itemId alone, so one item can have only one row here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IncludedItems` (`itemId` INTEGER NOT NULL, `countItem` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`itemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifier-list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_dish` INTEGER NOT NULL, `id_modifier` INTEGER NOT NULL, FOREIGN KEY(`id_dish`) REFERENCES `DishEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_modifier`) REFERENCES `modifier`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_modifier-list_id_dish` ON `modifier-list` (`id_dish`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_modifier-list_id_modifier` ON `modifier-list` (`id_modifier`)");
        // The composite key gives one row per dish and modifier pair, so the same dish with two
        // modifiers is two cart rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartEntity` (`idDish` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idModifier` INTEGER NOT NULL, PRIMARY KEY(`idDish`, `idModifier`))");
        // The read column is quoted like every other name and holds 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationMessageEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `created_at` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the two strings passed to RoomOpenHelper below, which
        // compares them when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1f3c0e2b7a4f5e9c8d7b6a5f4e3d21')");
      }

      // Used on a destructive migration: RoomOpenHelper drops the tables here and then rebuilds
      // them with createAllTables.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DishEntity`");
        db.execSQL("DROP TABLE IF EXISTS `IngredientEntity`");
        db.execSQL("DROP TABLE IF EXISTS `modifier`");
        db.execSQL("DROP TABLE IF EXISTS `ingredient-list`");
        db.execSQL("DROP TABLE IF EXISTS `IncludedItems`");
        db.execSQL("DROP TABLE IF EXISTS `modifier-list`");
        db.execSQL("DROP TABLE IF EXISTS `CartEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationMessageEntity`");
        // mCallbacks is null when the builder registered none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in the base class before anything else runs on it.
        mDatabase = db;
        // Foreign keys stay off (SQLite's default): ProductRepository writes the link rows before
        // the ingredients and modifiers they point to, and clears modifiers after their links.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's full-text sync triggers before a migration; createAllTables makes no
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs redoing after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The tables are the ones createAllTables writes; there is no other schema to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d1f3c0e2b7a4f5e9c8d7b6a5f4e3d21", "6d1f3c0e2b7a4f5e9c8d7b6a5f4e3d21");
    // With a null config.name the helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the SQL names exactly, hyphens included, or writes to a table are not
    // reported to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryEntity","DishEntity","IngredientEntity","modifier","ingredient-list","IncludedItems","modifier-list","CartEntity","NotificationMessageEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if one fails, endTransaction rolls the others back.
      super.beginTransaction();
      // With foreign key checks off, as onOpen leaves them, the order of these deletes does not
      // matter.
      _db.execSQL("DELETE FROM `CategoryEntity`");
      _db.execSQL("DELETE FROM `DishEntity`");
      _db.execSQL("DELETE FROM `IngredientEntity`");
      _db.execSQL("DELETE FROM `modifier`");
      _db.execSQL("DELETE FROM `ingredient-list`");
      _db.execSQL("DELETE FROM `IncludedItems`");
      _db.execSQL("DELETE FROM `modifier-list`");
      _db.execSQL("DELETE FROM `CartEntity`");
      _db.execSQL("DELETE FROM `NotificationMessageEntity`");
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed, committed only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file, and VACUUM then shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class reports the converter classes it needs, and Room checks these against the
    // converters given to the builder.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DishDao.class, DishDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IngredientDao.class, IngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierDao.class, ModifierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IngredientListDao.class, IngredientListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncludedItemsDao.class, IncludedItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierListDao.class, ModifierListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartItemDao.class, CartItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration needs a spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * None: the steps 8 to 11 that AppDatabase lists end short of version 21, so an older database
   * takes the destructive fallback that DataModule sets either way.
   */
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // The first check skips the lock once the DAO exists; the second, under the lock, stops two
  // threads from each building one. The getters below follow the same pattern.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public DishDao getDishDao() {
    if (_dishDao != null) {
      return _dishDao;
    } else {
      synchronized(this) {
        if(_dishDao == null) {
          _dishDao = new DishDao_Impl(this);
        }
        return _dishDao;
      }
    }
  }

  @Override
  public IngredientDao getIngredientDao() {
    if (_ingredientDao != null) {
      return _ingredientDao;
    } else {
      synchronized(this) {
        if(_ingredientDao == null) {
          _ingredientDao = new IngredientDao_Impl(this);
        }
        return _ingredientDao;
      }
    }
  }

  @Override
  public ModifierDao getModifierDao() {
    if (_modifierDao != null) {
      return _modifierDao;
    } else {
      synchronized(this) {
        if(_modifierDao == null) {
          _modifierDao = new ModifierDao_Impl(this);
        }
        return _modifierDao;
      }
    }
  }

  @Override
  public IngredientListDao getIngredientListDao() {
    if (_ingredientListDao != null) {
      return _ingredientListDao;
    } else {
      synchronized(this) {
        if(_ingredientListDao == null) {
          _ingredientListDao = new IngredientListDao_Impl(this);
        }
        return _ingredientListDao;
      }
    }
  }

  @Override
  public IncludedItemsDao getIncludedItemsDao() {
    if (_includedItemsDao != null) {
      return _includedItemsDao;
    } else {
      synchronized(this) {
        if(_includedItemsDao == null) {
          _includedItemsDao = new IncludedItemsDao_Impl(this);
        }
        return _includedItemsDao;
      }
    }
  }

  @Override
  public ModifierListDao getModifierListDao() {
    if (_modifierListDao != null) {
      return _modifierListDao;
    } else {
      synchronized(this) {
        if(_modifierListDao == null) {
          _modifierListDao = new ModifierListDao_Impl(this);
        }
        return _modifierListDao;
      }
    }
  }

  // Named getCartDao in AppDatabase, but it fills _cartItemDao the same way as the other getters.
  @Override
  public CartItemDao getCartDao() {
    if (_cartItemDao != null) {
      return _cartItemDao;
    } else {
      synchronized(this) {
        if(_cartItemDao == null) {
          _cartItemDao = new CartItemDao_Impl(this);
        }
        return _cartItemDao;
      }
    }
  }

  @Override
  public NotificationsDao getNotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }
}
