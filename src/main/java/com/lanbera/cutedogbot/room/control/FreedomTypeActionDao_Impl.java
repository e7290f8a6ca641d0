/*
 * Reads and writes FreedomTypeAction rows in the freedom_type table through Room. The constructor
 * builds one insertion adapter whose SQL and bind order (act_type, name, type_name, user_id) fix
 * the column mapping, and insertFreedomActions runs it inside a transaction. getAll and
 * getSelectAll each bind a user id, query that user's rows and map every cursor row into a new
 * FreedomTypeAction, closing the cursor and releasing the pooled statement afterwards.
 */
package com.lanbera.cutedogbot.room.control;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FreedomTypeActionDao_Impl implements FreedomTypeActionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<FreedomTypeAction> __insertionAdapterOfFreedomTypeAction;

  public FreedomTypeActionDao_Impl(RoomDatabase db) {
    this.db = db;
    // Built once per DAO and reused for every insert; under INSERT OR REPLACE a row that conflicts
    // with an existing key replaces it instead of failing.
    this.__insertionAdapterOfFreedomTypeAction = new EntityInsertionAdapter<FreedomTypeAction>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `freedom_type` (`act_type`,`name`,`type_name`,`user_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreedomTypeAction value) {
        stmt.bindLong(1, value.act_type);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.type_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type_name);
        }
        if (value.user_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.user_id);
        }
      }
    };
  }

  @Override
  public List<Long> insertFreedomActions(final List<FreedomTypeAction> graphics) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = this.__insertionAdapterOfFreedomTypeAction.insertAndReturnIdsList(graphics);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether the insert succeeded or threw, so the transaction is never left open.
      this.db.endTransaction();
    }
  }

  @Override
  public List<FreedomTypeAction> getAll(final int user_id) {
    final String _sql = "SELECT * FROM freedom_type WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized to the row count so the list does not grow while it fills.
      final List<FreedomTypeAction> _result = new ArrayList<FreedomTypeAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FreedomTypeAction _item;
        _item = new FreedomTypeAction();
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        // A NULL column maps to a null field, so a row with NULL user_id yields a null Long rather
        // than 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room's pool happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FreedomTypeAction> getSelectAll(final int user_id) {
    final String _sql = "SELECT * FROM freedom_type WHERE user_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<FreedomTypeAction> _result = new ArrayList<FreedomTypeAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FreedomTypeAction _item;
        _item = new FreedomTypeAction();
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is stored as an integer or text type that needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
