/*
 * Stores, clears and lists notification rows in one SQLite table through RoomDatabase. The
 * constructor builds two reusable statements, an insert-or-replace adapter and a delete-all
 * statement, and the methods below run them. insertAll and deleteAll each do their work inside a
 * transaction. getAll runs a query and turns each cursor row into a NotificationMessageEntity,
 * ordered by created_at descending. Each of the three methods first checks that no suspending
 * transaction is active.
 */
package ua.obbevik.data.room.dao;

import android.database.Cursor;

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

import ua.obbevik.data.room.entity.NotificationMessageEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insertAll call; its bind step fills the
    // five placeholders in the query's column order.
    private final EntityInsertionAdapter<NotificationMessageEntity> __insertionAdapterOfNotificationMessageEntity;

    // Compiled once and shared: deleteAll acquires it before use and releases it afterwards so
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationMessageEntity = new EntityInsertionAdapter<NotificationMessageEntity>(__db) {
            @Override
            protected String createQuery() {
                // A row that would break a uniqueness constraint replaces the stored row instead
                // of making the insert fail.
                return "INSERT OR REPLACE INTO `NotificationMessageEntity` (`id`,`title`,`message`,`created_at`,`read`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NotificationMessageEntity value) {
                // Placeholder indexes start at 1 and must follow the column list above; moving a
                // column in the query means renumbering every bind below.
                stmt.bindLong(1, value.getId());
                // A null string is bound as SQL NULL so that bindString only ever receives a
                // value; getAll turns NULL back into null.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreated_at());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0; getAll treats any nonzero value as true.
                _tmp = value.getRead() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM NotificationMessageEntity";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<NotificationMessageEntity> notificationMessageEntityList) {
        // Fails at once if a suspending transaction is open on this database, because this
        // blocking call would not take part in it.
        __db.assertNotSuspendingTransaction();
        // All rows go in under one transaction, so they are committed together or not at all; an
        // empty list commits with nothing inserted.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationMessageEntity.insert(notificationMessageEntityList);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on an exception; without setTransactionSuccessful having
            // been reached, the inserts are rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction, and the outer finally releases it
        // even if the delete or the commit throws.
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
    public List<NotificationMessageEntity> getAll() {
        // created_at is written as a string, so the order follows how SQLite compares the stored
        // values, not any parsed time.
        final String _sql = "SELECT * FROM NotificationMessageEntity order by created_at desc";
        // The query has no bound arguments, hence 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used directly, not copied first; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here instead of returning wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<NotificationMessageEntity> _result = new ArrayList<NotificationMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationMessageEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                // isNull is checked first so that SQL NULL becomes a Java null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpCreated_at;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreated_at = null;
                } else {
                    _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final boolean _tmpRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRead);
                // Any nonzero stored value maps to true: 1 gives true, 0 gives false.
                _tmpRead = _tmp != 0;
                _item = new NotificationMessageEntity(_tmpId,_tmpTitle,_tmpMessage,_tmpCreated_at,_tmpRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list, since every column maps directly to an int, String or boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
