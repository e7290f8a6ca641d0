/*
 * Stores and loads FreedomAction rows in the freedom_action table of a Room database, mapping each
 * entity field to a column in a fixed order. The constructor builds four reusable statement
 * helpers on one shared database handle: an insert-or-replace adapter, a delete-by-id adapter, an
 * update-by-id adapter and a statement that empties the table. Every write method wraps its work
 * in a transaction and marks it successful only after the helper returns, so a failure part way
 * through rolls back the whole batch. Every read method binds its arguments into a pooled query
 * and turns each cursor row into a new FreedomAction through the same column-to-field mapping. It
 * then closes the cursor and releases the query in a finally block.
 */
package com.lanbera.cutedogbot.room.control;

import android.database.Cursor;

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

/**
 * Implements FreedomActionDao on one RoomDatabase. Each method first checks that it is not being
 * called inside a suspending transaction. The only state kept between calls is the set of prepared
 * helpers built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FreedomActionDao_Impl implements FreedomActionDao {
  // Database handle shared by every adapter, statement and query here. All transactions and
  // cursors run on it.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE helper, used only by insertFreedomActions.
  private final EntityInsertionAdapter<FreedomAction> __insertionAdapterOfFreedomAction;

  // Deletes one row per entity and matches only on id. The other fields of the objects passed in
  // play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<FreedomAction> __deletionAdapterOfFreedomAction;

  // Rewrites every column of the row whose id matches the entity. Both updateFreedomActions and
  // updateFreedomAction use it.
  private final EntityDeletionOrUpdateAdapter<FreedomAction> __updateAdapterOfFreedomAction;

  // Statement that deletes every row of the table. It is acquired and released around each
  // deleteAllUser call so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  // Builds the helpers once. Each bind method must fill its placeholders in exactly the column
  // order that its createQuery lists, or values land in the wrong columns.
  public FreedomActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFreedomAction = new EntityInsertionAdapter<FreedomAction>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row whose key collides with the new one instead of failing
        // the insert. nullif(?, 0) sends an id of 0 as NULL, so an entity whose id was never set
        // lets the table assign a key. An id of 7 is written as 7 and replaces an existing row
        // with that key.
        return "INSERT OR REPLACE INTO `freedom_action` (`id`,`action_id`,`act_index`,`type_name`,`name`,`pic_path`,`act_type`,`select_status`,`user_id`,`video_path`,`act_time`,`title`,`update_time`,`severeUseNum`,`actionAddTime`,`isSeverUse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreedomAction value) {
        // Placeholder 1 carries the raw id, and the nullif in the SQL decides whether it becomes
        // NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.action_id);
        stmt.bindLong(3, value.act_index);
        // For each nullable reference field, the null check picks bindNull, so a missing value is
        // stored as SQL NULL and never passed to bindString.
        if (value.type_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type_name);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.pic_path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pic_path);
        }
        // act_type and select_status are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(7, value.act_type);
        stmt.bindLong(8, value.select_status);
        // userId is a boxed Long, so it can be null and is then bound as NULL. A row stored that
        // way is never returned by the user_id = ? queries below, because a comparison with NULL
        // is never true.
        if (value.userId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.userId);
        }
        if (value.video_path == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.video_path);
        }
        // act_time is bound as a double, but the readers below fetch it back with getFloat.
        stmt.bindDouble(11, value.act_time);
        if (value.title == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.title);
        }
        if (value.update_time == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.update_time);
        }
        // severeUseNum and actionAddTime are primitives and are always bound as numbers. The
        // threshold queries below compare and sort on severeUseNum.
        stmt.bindLong(14, value.severeUseNum);
        stmt.bindLong(15, value.actionAddTime);
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0. The readers treat any
        // nonzero stored value as true.
        _tmp = value.isSeverUse ? 1 : 0;
        stmt.bindLong(16, _tmp);
      }
    };
    this.__deletionAdapterOfFreedomAction = new EntityDeletionOrUpdateAdapter<FreedomAction>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete.
        return "DELETE FROM `freedom_action` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreedomAction value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFreedomAction = new EntityDeletionOrUpdateAdapter<FreedomAction>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with an error on a constraint violation. Because the
        // calling method has not yet marked the transaction successful, earlier updates in the
        // same batch roll back too. Setting id to the same value used in the WHERE clause leaves
        // the key unchanged.
        return "UPDATE OR ABORT `freedom_action` SET `id` = ?,`action_id` = ?,`act_index` = ?,`type_name` = ?,`name` = ?,`pic_path` = ?,`act_type` = ?,`select_status` = ?,`user_id` = ?,`video_path` = ?,`act_time` = ?,`title` = ?,`update_time` = ?,`severeUseNum` = ?,`actionAddTime` = ?,`isSeverUse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreedomAction value) {
        // Placeholders 1 to 16 match the insert binding, except that id is bound as it is, with no
        // nullif applied.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.action_id);
        stmt.bindLong(3, value.act_index);
        if (value.type_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type_name);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.pic_path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pic_path);
        }
        stmt.bindLong(7, value.act_type);
        stmt.bindLong(8, value.select_status);
        if (value.userId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.userId);
        }
        if (value.video_path == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.video_path);
        }
        stmt.bindDouble(11, value.act_time);
        if (value.title == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.title);
        }
        if (value.update_time == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.update_time);
        }
        stmt.bindLong(14, value.severeUseNum);
        stmt.bindLong(15, value.actionAddTime);
        final int _tmp;
        _tmp = value.isSeverUse ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Placeholder 17 is the WHERE id. An entity whose id matches no row changes nothing and
        // adds 0 to the returned count.
        stmt.bindLong(17, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed for all users.
        final String _query = "DELETE FROM freedom_action";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertFreedomActions(final List<FreedomAction> actions) {
    // This Room check rejects a blocking call made inside a suspending transaction. The same check
    // opens every method in this class.
    __db.assertNotSuspendingTransaction();
    // Runs the whole list in one transaction, so either every row is stored or, if one insert
    // throws, none are.
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in list order; for an entity with id 0 this is the
      // key the table assigned. An empty list inserts nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfFreedomAction.insertAndReturnIdsList(actions);
      // Success must be marked after the last write. endTransaction in the finally block commits
      // only if this line was reached and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each passed entity by id in one transaction and returns the number of rows removed.
  // For example, three entities of which one id no longer exists return 2.
  @Override
  public int deleteFreedomActions(final FreedomAction... actions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and adds up the rows each run affected.
      _total += __deletionAdapterOfFreedomAction.handleMultiple(actions);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row by id in one transaction and returns the total number of rows
  // changed. An entity with no matching id adds 0.
  @Override
  public int updateFreedomActions(final List<FreedomAction> actions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfFreedomAction.handleMultiple(actions);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of updateFreedomActions. It returns the number of rows changed, which is 0
  // when no row has the entity's id.
  @Override
  public int updateFreedomAction(final FreedomAction action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfFreedomAction.handle(action);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole freedom_action table, whichever user each row belongs to, and reports no
  // count.
  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, so the finally block always
    // has it to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and hands the compiled statement back for the next call
      // to reuse.
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  // Loads every row whose user_id equals the argument, in the order SQLite yields them. Rows with
  // a NULL user_id never match, and an unknown user gives an empty list, not null.
  @Override
  public List<FreedomAction> getAll(final int user_id) {
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ?";
    // Takes a pooled query object sized for one argument. It must be released in the finally block
    // so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    // Passing false asks DBUtil not to copy the cursor into memory first, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of letting the loop read the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      // Sizing the list by the row count avoids regrowth while it fills.
      final List<FreedomAction> _result = new ArrayList<FreedomAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FreedomAction _item;
        _item = new FreedomAction();
        // Each row becomes a fresh FreedomAction. Primitive columns are read directly, and each
        // nullable reference column gets a null check first.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _item.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _item.pic_path = null;
        } else {
          _item.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        _item.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        // act_time is read with getFloat, so the double written by the adapters comes back at
        // float precision. For example, 1.1 returns as the float nearest 1.1.
        _item.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        // actionAddTime is read as a long, which matches the bindLong used when writing.
        _item.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeverUse);
        // Any nonzero stored value maps to true, consistent with the 1 and 0 written by the
        // adapters.
        _item.isSeverUse = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally also runs when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getAll, further filtered by the stored boolean. true matches rows
  // holding 1 and false matches rows holding 0, so a row holding any other value matches neither.
  @Override
  public List<FreedomAction> getSelectAll(final int user_id, final boolean isSeverUse) {
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ? AND isSeverUse = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    final int _tmp;
    // Converts the flag to the same 1 or 0 the adapters store, so that the equality test can
    // match.
    _tmp = isSeverUse ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      final List<FreedomAction> _result = new ArrayList<FreedomAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FreedomAction _item;
        _item = new FreedomAction();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _item.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _item.pic_path = null;
        } else {
          _item.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        _item.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        _item.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        // Java forbids declaring _tmp again inside the loop, because the method already declared
        // it for the bound argument, so this read uses _tmp_1.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeverUse);
        _item.isSeverUse = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user's rows whose act_type equals actType exactly.
  @Override
  public List<FreedomAction> getCurrentTypeAll(final int user_id, final int actType) {
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ? AND act_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // actType is compared as a plain integer, with no range or mask applied.
    _statement.bindLong(_argIndex, actType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      final List<FreedomAction> _result = new ArrayList<FreedomAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FreedomAction _item;
        _item = new FreedomAction();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _item.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _item.pic_path = null;
        } else {
          _item.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        _item.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        _item.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeverUse);
        _item.isSeverUse = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user's rows with the given flag whose severeUseNum is at most severeNum, smallest
  // count first.
  @Override
  public List<FreedomAction> getActionLeastNum(final int user_id, final boolean isSeverUse,
      final int severeNum) {
    // ORDER BY without DESC sorts ascending. With severeNum 3 and stored counts 5, 0, 3 and 2, the
    // result is 0, 2, 3 in that order, and rows with equal counts come in no guaranteed order.
    // Together with getActionPassNum, these queries split one user's rows for one flag at the
    // threshold with no overlap.
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ? AND isSeverUse = ? AND severeUseNum <= ? ORDER BY severeUseNum ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    final int _tmp;
    _tmp = isSeverUse ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, severeNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      final List<FreedomAction> _result = new ArrayList<FreedomAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FreedomAction _item;
        _item = new FreedomAction();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _item.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _item.pic_path = null;
        } else {
          _item.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        _item.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        _item.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeverUse);
        _item.isSeverUse = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counterpart of getActionLeastNum: it returns rows whose count is above severeNum, largest
  // count first. With severeNum 3 and counts 5, 0, 3 and 2, only 5 is returned. A threshold of -1
  // returns every row whose count is 0 or more.
  @Override
  public List<FreedomAction> getActionPassNum(final int user_id, final boolean isSeverUse,
      final int severeNum) {
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ? AND isSeverUse = ? AND severeUseNum > ? ORDER BY severeUseNum DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    final int _tmp;
    _tmp = isSeverUse ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // The comparison is a strict >, so a row whose count equals the threshold goes to
    // getActionLeastNum and never here.
    _statement.bindLong(_argIndex, severeNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      final List<FreedomAction> _result = new ArrayList<FreedomAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FreedomAction _item;
        _item = new FreedomAction();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _item.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.type_name = null;
        } else {
          _item.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _item.pic_path = null;
        } else {
          _item.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.act_type = _cursor.getInt(_cursorIndexOfActType);
        _item.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _item.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        _item.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeverUse);
        _item.isSeverUse = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the user's row with the given action_id and returns it, or returns null when no row
  // matches.
  @Override
  public FreedomAction getSingleAction(final int user_id, final int actionId) {
    final String _sql = "SELECT * FROM freedom_action WHERE user_id = ? AND action_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, actionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "act_index");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfSelectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "select_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActTime = CursorUtil.getColumnIndexOrThrow(_cursor, "act_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSevereUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "severeUseNum");
      final int _cursorIndexOfActionAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionAddTime");
      final int _cursorIndexOfIsSeverUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeverUse");
      final FreedomAction _result;
      // Only the first row is read. If several rows share this user and action_id, the one SQLite
      // yields first is returned and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FreedomAction();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.action_id = _cursor.getInt(_cursorIndexOfActionId);
        _result.act_index = _cursor.getInt(_cursorIndexOfActIndex);
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.type_name = null;
        } else {
          _result.type_name = _cursor.getString(_cursorIndexOfTypeName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _result.pic_path = null;
        } else {
          _result.pic_path = _cursor.getString(_cursorIndexOfPicPath);
        }
        _result.act_type = _cursor.getInt(_cursorIndexOfActType);
        _result.select_status = _cursor.getInt(_cursorIndexOfSelectStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _result.video_path = null;
        } else {
          _result.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        _result.act_time = _cursor.getFloat(_cursorIndexOfActTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.severeUseNum = _cursor.getInt(_cursorIndexOfSevereUseNum);
        _result.actionAddTime = _cursor.getLong(_cursorIndexOfActionAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeverUse);
        _result.isSeverUse = _tmp != 0;
      } else {
        // A missing row is reported as null rather than as an exception, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of type converters, because every field converts inline to a plain
  // SQLite type in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
