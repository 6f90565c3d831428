/*
 * Declares the Room database over nine entity tables, with one abstract DAO getter per table group
 * that Room implements when it generates the class. The schema version, auto migrations and list
 * converters are all fixed in the annotations, so changing an entity means raising the version and
 * giving Room a migration path.
 */
package ua.obbevik.data.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ua.obbevik.data.room.entity.*
import ua.obbevik.data.room.dao.CartItemDao
import ua.obbevik.data.room.dao.CategoryDao
import ua.obbevik.data.room.dao.DishDao
import ua.obbevik.data.room.dao.IncludedItemsDao
import ua.obbevik.data.room.dao.IngredientDao
import ua.obbevik.data.room.dao.IngredientListDao
import ua.obbevik.data.room.dao.ModifierDao
import ua.obbevik.data.room.dao.ModifierListDao
import ua.obbevik.data.room.dao.NotificationsDao
import ua.obbevik.data.room.entity.CartEntity
import ua.obbevik.data.room.entity.NotificationMessageEntity

/**
 * Only the steps from 8 to 9, 9 to 10 and 10 to 11 are generated automatically. exportSchema must
 * stay true because Room reads the exported schema files to build these migrations.
 */
@Database(
    entities = [CategoryEntity::class, DishEntity::class, IngredientEntity::class, ModifierEntity::class, IngredientListEntity::class,
        IncludedItemEntity::class, ModifierListEntity::class, CartEntity::class, NotificationMessageEntity::class],
    views = [],
    version = 21,
    autoMigrations = [
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),

    ],
    exportSchema = true)
@TypeConverters(
    IntConverter::class,
    StringConverter::class,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getCategoryDao(): CategoryDao
    abstract fun getDishDao(): DishDao
    abstract fun getIngredientDao(): IngredientDao
    abstract fun getModifierDao(): ModifierDao
    abstract fun getIngredientListDao(): IngredientListDao
    abstract fun getIncludedItemsDao(): IncludedItemsDao
    abstract fun getModifierListDao(): ModifierListDao
    abstract fun getCartDao(): CartItemDao
    abstract fun getNotificationsDao(): NotificationsDao

}
