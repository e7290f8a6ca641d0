/*
 * Stores AppPointEntity rows in the app_point_data table, whose columns are eventParams, id and
 * dataType, and reads them back through a RoomDatabase. Writes use adapters and a shared statement
 * built once in the constructor. Each write opens its own transaction and commits only when no
 * exception escapes, so a failing batch leaves the table unchanged. Reads run a query, find the
 * columns by name and rebuild entities, turning eventParams text back into a map with the same
 * MapTypeConverter that writes it. Each overridden DAO method first asserts that it is not inside
 * a suspending transaction.
 */
package com.lanbera.cutedogbot.room.apppoint;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbera.cutedogbot.room.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class AppPointDao_Impl implements AppPointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppPointEntity> __insertionAdapterOfAppPointEntity;

  private final EntityDeletionOrUpdateAdapter<AppPointEntity> __deletionAdapterOfAppPointEntity;

  private final EntityDeletionOrUpdateAdapter<AppPointEntity> __updateAdapterOfAppPointEntity;

  /**
   * Pooled DELETE-all statement; each acquire must be matched by a release, as
   * deleteAllDataAppPointData does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataAppPointData;

  /**
   * Field initializers run before the constructor body, so the adapters created there can already
   * use this converter.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  public AppPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPointEntity = new EntityInsertionAdapter<AppPointEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an existing id overwrite its row instead of failing. nullif(?, 0) binds
        // an id of 0 as NULL, which SQLite turns into a new rowid when id is an INTEGER PRIMARY
        // KEY, while an id of 7 targets row 7.
        return "INSERT OR REPLACE INTO `app_point_data` (`eventParams`,`id`,`dataType`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPointEntity value) {
        final String _tmp;
        // The map is stored as text; a null conversion result is bound as SQL NULL rather than
        // passed to bindString.
        _tmp = __mapTypeConverter.mapToString(value.getEventParams());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDataType());
      }
    };
    this.__deletionAdapterOfAppPointEntity = new EntityDeletionOrUpdateAdapter<AppPointEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the entity's other fields do not affect which row is removed.
        return "DELETE FROM `app_point_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPointEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppPointEntity = new EntityDeletionOrUpdateAdapter<AppPointEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, id included, to the row found by WHERE id; OR REPLACE resolves a
        // constraint conflict by replacing the conflicting row.
        return "UPDATE OR REPLACE `app_point_data` SET `eventParams` = ?,`id` = ?,`dataType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPointEntity value) {
        final String _tmp;
        _tmp = __mapTypeConverter.mapToString(value.getEventParams());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDataType());
        // The WHERE id comes from the same getter as parameter 2, so an update never moves a row
        // to a new id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDataAppPointData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_point_data";
        return _query;
      }
    };
  }

  @Override
  public List<Long> addDataAppPointData(final AppPointEntity... appPointEntity) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction; if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls all of them back.
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the order given.
      final List<Long> _result = __insertionAdapterOfAppPointEntity.insertAndReturnIdsList(appPointEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDataAppPointData(final AppPointEntity... appPointEntity) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the rows actually deleted: deleting entities with ids 3 and 99 when only row 3 exists
      // returns 1.
      _result +=__deletionAdapterOfAppPointEntity.handleMultiple(appPointEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDataAppPointData(final AppPointEntity... appPointEntity) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts the rows changed; an entity whose id is not in the table changes nothing and is not
      // inserted.
      _result +=__updateAdapterOfAppPointEntity.handleMultiple(appPointEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllDataAppPointData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataAppPointData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataAppPointData.release(_stmt);
    }
  }

  @Override
  public List<AppPointEntity> getAllAppPointData() {
    final String _sql = "SELECT * FROM app_point_data";
    // A pooled query with 0 bind arguments; it is released in finally, together with closing the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once, before the loop, so the column order of SELECT * does not
      // matter, and a missing column throws instead of reading wrong data.
      final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final List<AppPointEntity> _result = new ArrayList<AppPointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Map<String, Object> _tmpEventParams;
        final String _tmp;
        // A NULL eventParams column becomes a null string, and stringToMap decides which map that
        // yields.
        if (_cursor.isNull(_cursorIndexOfEventParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEventParams);
        }
        _tmpEventParams = __mapTypeConverter.stringToMap(_tmp);
        // eventParams is passed to the constructor; id and dataType are applied afterwards through
        // setters.
        final AppPointEntity _item = new AppPointEntity(_tmpEventParams);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppPointEntity> getFormDataTypePointData(final int dataType) {
    final String _sql = "SELECT * FROM app_point_data WHERE dataType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument filters on dataType: passing 2 returns only rows whose dataType is 2, or
    // an empty list when none match.
    _statement.bindLong(_argIndex, dataType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final List<AppPointEntity> _result = new ArrayList<AppPointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Map<String, Object> _tmpEventParams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEventParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEventParams);
        }
        _tmpEventParams = __mapTypeConverter.stringToMap(_tmp);
        final AppPointEntity _item = new AppPointEntity(_tmpEventParams);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppPointEntity> getLimitDataTypePointData(final int offset, final int limit) {
    final String _sql = "SELECT * FROM app_point_data limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL reads limit before offset, the reverse of the parameter order, so limit binds to
    // index 1 and offset to index 2.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // Offset 20 with limit 10 returns at most 10 rows after skipping 20. A negative limit means no
    // limit in SQLite, and with no ORDER BY the pages follow SQLite's row order.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final List<AppPointEntity> _result = new ArrayList<AppPointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Map<String, Object> _tmpEventParams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEventParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEventParams);
        }
        _tmpEventParams = __mapTypeConverter.stringToMap(_tmp);
        final AppPointEntity _item = new AppPointEntity(_tmpEventParams);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAppPointDataCount() {
    final String _sql = "select count(*) FROM app_point_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even on an empty table; the 0 fallback only covers a cursor with
      // no rows.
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
    return Collections.emptyList();
  }
}
