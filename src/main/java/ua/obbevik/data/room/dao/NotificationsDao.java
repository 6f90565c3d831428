/*
 * Declares storage for notification messages: a bulk insert that replaces clashing rows, a delete
 * of every row, and a read of all rows.
 */
package ua.obbevik.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.obbevik.data.room.entity.NotificationMessageEntity;

@Dao
public interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<NotificationMessageEntity> notificationMessageEntityList);

    @Query("DELETE FROM NotificationMessageEntity")
    void deleteAll();

    /**
     * Rows come back with the largest created_at first.
     */
    @Query("SELECT * FROM NotificationMessageEntity order by created_at desc")
    List<NotificationMessageEntity> getAll();
}
