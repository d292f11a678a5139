/*
 * Stores and reads DeviceRecord rows in the FirstDateTable table through Room, mapping userId to
 * the table_id column and deviceId to first_date_table_name. The constructor builds an insert
 * adapter and an update adapter bound to the given database. insert, insertAll and update each run
 * their adapter inside a transaction, while getAll reads every row through a pooled query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DeviceRecord;

import java.util.ArrayList;
import java.util.List;

public final class FirstDateDaoImpl implements FirstDateDao {
    /**
     * Database that every adapter and query in this class runs against; transactions are begun and
     * ended on it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DeviceRecord> __insertionAdapterOfFirstDateTableEntity;

    public final EntityDeletionOrUpdateAdapter<DeviceRecord> __updateAdapterOfFirstDateTableEntity;

    public FirstDateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFirstDateTableEntity = new EntityInsertionAdapter<DeviceRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a userId of 0 into NULL for table_id, so a fresh record can be
                // inserted without choosing a key; OR ABORT makes a constraint clash throw.
                return "INSERT OR ABORT INTO `FirstDateTable` (`table_id`,`first_date_table_name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                               DeviceRecord value) {
                statement.bindLong(1, value.userId);
                if (value.deviceId == null) {
                    // A null deviceId is written as SQL NULL rather than passed to bindString.
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.deviceId);
                }
            }
        };
        // The deletion adapter is created but not kept.
        new EntityDeletionOrUpdateAdapter<DeviceRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FirstDateTable` WHERE `table_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                               DeviceRecord value) {
                statement.bindLong(1, value.userId);
            }
        };
        this.__updateAdapterOfFirstDateTableEntity = new EntityDeletionOrUpdateAdapter<DeviceRecord>(__db) {
            @Override
            public String createQuery() {
                // The key is both set and matched from userId, so an update rewrites
                // first_date_table_name of the row with that key and never moves a row; no
                // matching row means nothing changes.
                return "UPDATE OR ABORT `FirstDateTable` SET `table_id` = ?,`first_date_table_name` = ? WHERE `table_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                               DeviceRecord value) {
                statement.bindLong(1, value.userId);
                if (value.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.deviceId);
                }
                statement.bindLong(3, value.userId);
            }
        };
    }

    @Override
    public void insert(DeviceRecord entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFirstDateTableEntity.insert(entity);
            // Marking success before endTransaction commits; if the insert throws, this is skipped
            // and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<DeviceRecord> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any row, for example a
            // duplicate table_id under OR ABORT, rolls back rows already inserted from the same
            // list.
            __insertionAdapterOfFirstDateTableEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DeviceRecord entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFirstDateTableEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DeviceRecord> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FirstDateTable", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
            final int _cursorIndexOfFirstDateTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_date_table_name");
            final List<DeviceRecord> _result = new ArrayList<DeviceRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeviceRecord _item;
                _item = new DeviceRecord();
                _item.userId = _cursor.getLong(_cursorIndexOfTableId);
                // A NULL first_date_table_name comes back as a null deviceId; an empty table gives
                // an empty list.
                _item.deviceId = _cursor.getString(_cursorIndexOfFirstDateTableName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even when reading throws, so
            // neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }
}
