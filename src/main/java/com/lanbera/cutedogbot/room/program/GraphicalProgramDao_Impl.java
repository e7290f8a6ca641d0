/*
 * Maps GraphicalProgram objects to rows of the user_graphical_programs table in a Room database
 * and back. The constructor builds reusable statement helpers once: entity adapters for insert,
 * delete and whole-row update, and shared statements for the fixed UPDATE and DELETE queries. Each
 * write method binds values to one of these helpers, runs it inside a transaction and returns
 * either row ids or a count of affected rows. Each read method binds its arguments to a pooled
 * query, walks the cursor and copies every column into a new GraphicalProgram, then closes the
 * cursor and releases the query in a finally block. All calls run synchronously on the caller's
 * thread against the single RoomDatabase passed to the constructor.
 */
package com.lanbera.cutedogbot.room.program;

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
 * Implements GraphicalProgramDao on one RoomDatabase. All shared state sits in final fields set
 * once by the constructor. Statements, cursors and results are local to each call, and each method
 * releases them before it returns or throws.
 */
@SuppressWarnings("unchecked")
public final class GraphicalProgramDao_Impl implements GraphicalProgramDao {
  /**
   * Database that every statement and query runs on. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write method below.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. Only insertGraphicalPrograms uses it.
   */
  private final EntityInsertionAdapter<GraphicalProgram> __insertionAdapterOfGraphicalProgram;

  /**
   * Deletes rows by local_id alone. Only deleteGraphicalPrograms uses it.
   */
  private final EntityDeletionOrUpdateAdapter<GraphicalProgram> __deletionAdapterOfGraphicalProgram;

  /**
   * Rewrites all eighteen columns of the row whose local_id matches the entity. Both
   * updateGraphicalPrograms and updateGraphicalProgram use it.
   */
  private final EntityDeletionOrUpdateAdapter<GraphicalProgram> __updateAdapterOfGraphicalProgram;

  /**
   * Holder for the five-value UPDATE keyed by gui_id that is used by the five-argument
   * updateGraphicalProgramsOne.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOne;

  /**
   * Holder for the rename-only UPDATE keyed by gui_id that is used by the two-argument
   * updateGraphicalProgramsOne.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOneByGuiId;

  /**
   * Holder for the name, time and path UPDATE keyed by gui_id that is used by
   * updateGraphicalProgramsOnes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnes;

  /**
   * Holder for the UPDATE keyed by gui_name that is used by updateGraphicalProgramsId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Holder for the DELETE keyed by gui_id that is used by deleteProgramOne.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProgramOne;

  /**
   * Holder for the unconditional DELETE that is used by deleteTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  /**
   * Only stores the database and creates the helper objects. Each helper hands over its SQL
   * through createQuery when its statement is first acquired, so nothing here queries the
   * database.
   */
  public GraphicalProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphicalProgram = new EntityInsertionAdapter<GraphicalProgram>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind positions 1 to 18, and each bind method below must follow it
        // exactly. nullif(?, 0) turns a localId of 0 into NULL, so an entity still holding the
        // default 0 is not stored under a literal key 0. Any other localId is written as given.
        // Under OR REPLACE, a row that conflicts on a unique key such as local_id, the key the
        // delete and update adapters match on, is removed before the new row goes in.
        return "INSERT OR REPLACE INTO `user_graphical_programs` (`local_id`,`gui_id`,`build_local_id`,`gui_name`,`source_path`,`gui_update_time`,`gui_create_time`,`user_id`,`come_user_id`,`come_from`,`sync_state`,`internal_gui`,`from_com_id`,`from_gui_id`,`model_gui_source_local_path`,`add_list`,`model_gui_source_old_list`,`del_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the insertion adapter. The values go into the already-compiled
      // statement in the same order as the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicalProgram value) {
        // Example: localId 0 is bound as 0 and becomes NULL through nullif. localId 12 stays 12
        // and, with OR REPLACE, takes the place of any stored row whose local_id is 12.
        stmt.bindLong(1, value.localId);
        stmt.bindLong(2, value.gui_id);
        stmt.bindLong(3, value.build_local_id);
        // Each String field is checked for null so that it is stored as SQL NULL. The int and long
        // fields are primitives and are always bound, so they can never be NULL here.
        if (value.gui_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gui_name);
        }
        if (value.source_path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.source_path);
        }
        // Update and create times are bound as raw longs, with no conversion on write. The read
        // methods give them back the same way through getLong.
        stmt.bindLong(6, value.gui_update_time);
        stmt.bindLong(7, value.gui_create_time);
        stmt.bindLong(8, value.user_id);
        stmt.bindLong(9, value.come_user_id);
        stmt.bindLong(10, value.come_from);
        stmt.bindLong(11, value.syncState);
        stmt.bindLong(12, value.internal_gui);
        stmt.bindLong(13, value.from_com_id);
        stmt.bindLong(14, value.from_gui_id);
        if (value.model_gui_source_local_path == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.model_gui_source_local_path);
        }
        if (value.add_list == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.add_list);
        }
        if (value.model_gui_source_old_list == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.model_gui_source_old_list);
        }
        if (value.del_list == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.del_list);
        }
      }
    };
    // The delete adapter removes one row per entity, matched by primary key.
    this.__deletionAdapterOfGraphicalProgram = new EntityDeletionOrUpdateAdapter<GraphicalProgram>(__db) {
      @Override
      public String createQuery() {
        // Matching is on local_id only. Two entities with the same gui_id but different localId
        // values therefore delete two different rows.
        return "DELETE FROM `user_graphical_programs` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicalProgram value) {
        // Only the key is bound, so every other field of the passed object is ignored. An object
        // that holds just the right localId is enough to delete its row.
        stmt.bindLong(1, value.localId);
      }
    };
    // The update adapter rewrites a stored row in place from an entity whose localId is already
    // known.
    this.__updateAdapterOfGraphicalProgram = new EntityDeletionOrUpdateAdapter<GraphicalProgram>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, local_id included, and the 19th placeholder is the WHERE key. OR
        // ABORT makes a constraint violation abort this statement and throw. That exception ends
        // the surrounding transaction without it being marked successful.
        return "UPDATE OR ABORT `user_graphical_programs` SET `local_id` = ?,`gui_id` = ?,`build_local_id` = ?,`gui_name` = ?,`source_path` = ?,`gui_update_time` = ?,`gui_create_time` = ?,`user_id` = ?,`come_user_id` = ?,`come_from` = ?,`sync_state` = ?,`internal_gui` = ?,`from_com_id` = ?,`from_gui_id` = ?,`model_gui_source_local_path` = ?,`add_list` = ?,`model_gui_source_old_list` = ?,`del_list` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicalProgram value) {
        // Positions 1 to 18 mirror the insertion bind above. A column added to or reordered in one
        // SQL string has to be changed in both bind methods and in every cursor mapping below.
        stmt.bindLong(1, value.localId);
        stmt.bindLong(2, value.gui_id);
        stmt.bindLong(3, value.build_local_id);
        if (value.gui_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gui_name);
        }
        if (value.source_path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.source_path);
        }
        stmt.bindLong(6, value.gui_update_time);
        stmt.bindLong(7, value.gui_create_time);
        stmt.bindLong(8, value.user_id);
        stmt.bindLong(9, value.come_user_id);
        stmt.bindLong(10, value.come_from);
        stmt.bindLong(11, value.syncState);
        stmt.bindLong(12, value.internal_gui);
        stmt.bindLong(13, value.from_com_id);
        stmt.bindLong(14, value.from_gui_id);
        if (value.model_gui_source_local_path == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.model_gui_source_local_path);
        }
        if (value.add_list == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.add_list);
        }
        if (value.model_gui_source_old_list == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.model_gui_source_old_list);
        }
        if (value.del_list == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.del_list);
        }
        // Position 19 is the WHERE key. Position 1 holds the same localId, so the key of the row
        // never changes. If no stored row has this localId, nothing is written and the row counts
        // as 0.
        stmt.bindLong(19, value.localId);
      }
    };
    this.__preparedStmtOfUpdateOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by gui_id, not local_id, so every row that shares the given gui_id is
        // changed. The placeholders run in the order name, path, state, time, id, which is not the
        // order of the method's parameters.
        final String _query = "UPDATE user_graphical_programs SET gui_name = ?, source_path= ?, sync_state=?, gui_update_time= ? WHERE gui_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOneByGuiId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only gui_name and leaves sync state, path and times as they are.
        final String _query = "UPDATE user_graphical_programs SET gui_name = ? WHERE gui_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run in the order name, time, path, gui_id. sync_state is not touched
        // here.
        final String _query = "UPDATE user_graphical_programs SET gui_name = ?, gui_update_time= ?, source_path= ? WHERE gui_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement finds rows by gui_name and writes a new gui_id together with path, state
        // and both times. Every row carrying that name gets the same values.
        final String _query = "UPDATE user_graphical_programs SET gui_id= ?, source_path= ?, sync_state=?, gui_update_time= ?, gui_create_time=? WHERE gui_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProgramOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose gui_id matches, not only the first one.
        final String _query = "DELETE FROM user_graphical_programs WHERE gui_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so all rows go while the table and its schema stay.
        final String _query = "DELETE FROM user_graphical_programs";
        return _query;
      }
    };
  }

  /**
   * Returns one row id per argument, in argument order. All inserts share one transaction: if any
   * of them throws, none is kept. An empty argument list opens and commits an empty transaction
   * and returns an empty list.
   */
  @Override
  public List<Long> insertGraphicalPrograms(final GraphicalProgram... graphicalProgram) {
    // Room's guard against running this blocking call inside a suspending transaction. It throws
    // before the database is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once for each entity and collects the id that each run returns.
      List<Long> _result = __insertionAdapterOfGraphicalProgram.insertAndReturnIdsList(graphicalProgram);
      // Marks the transaction to commit. It is reached only when every insert succeeded, because
      // an exception skips straight to the finally block.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits if the transaction was marked successful and otherwise rolls back.
      // Being in finally, it also runs when an insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows removed. Example: three entities passed, one whose localId is
   * not stored, gives 2. All deletes share one transaction.
   */
  @Override
  public int deleteGraphicalPrograms(final GraphicalProgram... graphicalProgram) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and adds up the affected-row counts. _total
      // starts at 0, so the sum is the whole result.
      _total +=__deletionAdapterOfGraphicalProgram.handleMultiple(graphicalProgram);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were rewritten. The whole batch is one transaction, so an OR ABORT
   * failure on the third entity also undoes the first two.
   */
  @Override
  public int updateGraphicalPrograms(final GraphicalProgram... graphicalProgram) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Entities whose localId matches no row each add 0 to the total.
      _total +=__updateAdapterOfGraphicalProgram.handleMultiple(graphicalProgram);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of the update above. It returns 1 when a row with that localId exists and 0
   * otherwise, since local_id is the key the statement matches.
   */
  @Override
  public int updateGraphicalProgram(final GraphicalProgram graphicalProgram) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGraphicalProgram.handle(graphicalProgram);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds every value before opening the transaction. The statement comes from a shared holder and
   * has to be released in finally so the holder can hand it out again. Returns the number of rows
   * whose gui_id equals id.
   */
  @Override
  public int updateGraphicalProgramsOne(final String name, final int id, final String path,
      final int state, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOne.acquire();
    // Bind positions follow the SQL, not the parameter list. Example: the call ("a", 7, "p", 1,
    // 100L) binds "a", "p", 1, 100, 7, so every row with gui_id 7 gets name a, path p, state 1 and
    // update time 100.
    int _argIndex = 1;
    // A null name or path is stored as SQL NULL, not as the text "null".
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 5;
    // id goes into the last placeholder because it belongs to the WHERE clause.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows. That is 0 when no row has this
      // gui_id, and the method does not treat it as an error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned to the holder even when
      // the update threw.
      __preparedStmtOfUpdateOne.release(_stmt);
    }
  }

  /**
   * Rename-only form. It returns the number of rows whose gui_id matched and got the new name, and
   * a null name clears it to NULL.
   */
  @Override
  public int updateGraphicalProgramsOne(final String name, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOneByGuiId.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Position 2 is the WHERE key gui_id.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOneByGuiId.release(_stmt);
    }
  }

  /**
   * Same lookup by gui_id as the five-argument update, but leaves sync_state unchanged. Binding
   * order is name, time, path, then graphical_id.
   */
  @Override
  public int updateGraphicalProgramsOnes(final String name, final int graphical_id, final long time,
      final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnes.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 4;
    // graphical_id fills the WHERE placeholder at position 4.
    _stmt.bindLong(_argIndex, graphical_id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnes.release(_stmt);
    }
  }

  /**
   * Finds rows by gui_name rather than by an id. With a null graphical_name, NULL is bound, and
   * because gui_name = NULL is never true in SQL, the call changes 0 rows. When several rows share
   * the name, all of them get the same gui_id.
   */
  @Override
  public int updateGraphicalProgramsId(final String graphical_name, final int id,
      final String path, final int state, final long utime, final long ctime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // id goes first because gui_id = ? is the first placeholder in the SET list.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 4;
    // utime fills gui_update_time and ctime fills gui_create_time, both stored as longs.
    _stmt.bindLong(_argIndex, utime);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, ctime);
    _argIndex = 6;
    // The name is bound last because it is the WHERE placeholder at position 6.
    if (graphical_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, graphical_name);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Removes every row with this gui_id and returns how many went. The count can be above 1 when
   * several rows share the gui_id, and is 0 when none does.
   */
  @Override
  public int deleteProgramOne(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgramOne.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProgramOne.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction and returns the number of rows deleted, which is 0 if the
   * table was already empty. There are no arguments, so the statement is run as acquired.
   */
  @Override
  public int deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  /**
   * Returns every row as a new GraphicalProgram. The SQL has no ORDER BY, so the list order is up
   * to the database. An empty table gives an empty list, not null.
   */
  @Override
  public List<GraphicalProgram> getAll() {
    final String _sql = "SELECT * FROM user_graphical_programs";
    // Takes a pooled query object with 0 arguments. It must be released after use, and the finally
    // block does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop, so physical column order does
      // not matter. getColumnIndexOrThrow throws IllegalArgumentException if any expected column
      // is missing.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<GraphicalProgram> _result = new ArrayList<GraphicalProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GraphicalProgram _item;
        _item = new GraphicalProgram();
        // localId is read as a long. gui_id and build_local_id are read with getInt, so values
        // outside the int range would be narrowed.
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _item.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        // Text columns are checked with isNull so that an SQL NULL becomes a Java null field.
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _item.gui_name = null;
        } else {
          _item.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _item.source_path = null;
        } else {
          _item.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        // Numeric columns are read with no null check. For a NULL value the platform cursor window
        // returns 0.
        _item.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _item.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _item.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _item.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _item.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _item.model_gui_source_local_path = null;
        } else {
          _item.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _item.add_list = null;
        } else {
          _item.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _item.model_gui_source_old_list = null;
        } else {
          _item.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _item.del_list = null;
        } else {
          _item.del_list = _cursor.getString(_cursorIndexOfDelList);
        }
        // Each row becomes its own new object, so no instance is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one element per row, duplicates included, in no defined order. A NULL gui_id becomes a
   * null element instead of 0.
   */
  @Override
  public List<Integer> getAllGuiId() {
    final String _sql = "SELECT gui_id FROM user_graphical_programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Index 0 is safe here because gui_id is the only selected column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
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
   * Returns the rows whose user_id equals id, oldest gui_create_time first. The int argument is
   * widened by bindLong to match the long user_id column. The order of rows with equal create
   * times is not defined.
   */
  @Override
  public List<GraphicalProgram> getGraphicalProgramsByUserId(final int id) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE user_id = ? ORDER BY gui_create_time ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      // Same row mapping as getAll. Only the WHERE filter and the ascending sort differ.
      final List<GraphicalProgram> _result = new ArrayList<GraphicalProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GraphicalProgram _item;
        _item = new GraphicalProgram();
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _item.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _item.gui_name = null;
        } else {
          _item.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _item.source_path = null;
        } else {
          _item.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _item.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _item.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _item.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _item.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _item.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _item.model_gui_source_local_path = null;
        } else {
          _item.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _item.add_list = null;
        } else {
          _item.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _item.model_gui_source_old_list = null;
        } else {
          _item.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _item.del_list = null;
        } else {
          _item.del_list = _cursor.getString(_cursorIndexOfDelList);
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
   * Returns the rows of one user except those whose sync_state is 3, newest gui_create_time first.
   * A row whose sync_state is NULL is also left out, because comparing NULL with != is never true.
   */
  @Override
  public List<GraphicalProgram> getGraphicalProgramsByExceptDeleteUserId(final int id) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE user_id = ? AND sync_state != 3 ORDER BY gui_create_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      // When nothing matches, this list stays empty and is returned as is.
      final List<GraphicalProgram> _result = new ArrayList<GraphicalProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GraphicalProgram _item;
        _item = new GraphicalProgram();
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _item.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _item.gui_name = null;
        } else {
          _item.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _item.source_path = null;
        } else {
          _item.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _item.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _item.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _item.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _item.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _item.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _item.model_gui_source_local_path = null;
        } else {
          _item.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _item.add_list = null;
        } else {
          _item.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _item.model_gui_source_old_list = null;
        } else {
          _item.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _item.del_list = null;
        } else {
          _item.del_list = _cursor.getString(_cursorIndexOfDelList);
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
   * Same as getGraphicalProgramsByExceptDeleteUserId, but it also leaves out sync_state 4. For
   * example, of states 0, 3 and 4 only the row with 0 is returned, newest first.
   */
  @Override
  public List<GraphicalProgram> communityGetGraphicalProgramsByExceptDeleteUserId(final int id) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE user_id = ? AND sync_state != 3 AND sync_state != 4 ORDER BY gui_create_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      // Same column lookups and row mapping as the other list queries. Only the two-value
      // sync_state filter differs.
      final List<GraphicalProgram> _result = new ArrayList<GraphicalProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GraphicalProgram _item;
        _item = new GraphicalProgram();
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _item.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _item.gui_name = null;
        } else {
          _item.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _item.source_path = null;
        } else {
          _item.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _item.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _item.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _item.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _item.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _item.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _item.model_gui_source_local_path = null;
        } else {
          _item.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _item.add_list = null;
        } else {
          _item.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _item.model_gui_source_old_list = null;
        } else {
          _item.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _item.del_list = null;
        } else {
          _item.del_list = _cursor.getString(_cursorIndexOfDelList);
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
   * Returns the first row with this gui_id, or null when there is none. Without an ORDER BY, which
   * row comes first is not defined if several share the gui_id.
   */
  @Override
  public GraphicalProgram getGraphicalProgramByGuiId(final int id) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE gui_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      final GraphicalProgram _result;
      // moveToFirst is false for an empty result, and then the method returns null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new GraphicalProgram();
        _result.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _result.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _result.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _result.gui_name = null;
        } else {
          _result.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _result.source_path = null;
        } else {
          _result.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _result.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _result.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _result.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _result.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _result.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _result.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _result.model_gui_source_local_path = null;
        } else {
          _result.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _result.add_list = null;
        } else {
          _result.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _result.model_gui_source_old_list = null;
        } else {
          _result.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _result.del_list = null;
        } else {
          _result.del_list = _cursor.getString(_cursorIndexOfDelList);
        }
      } else {
        // The result is null only when no row matched. Callers must check for null before using
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row lookup, but it matches build_local_id instead of gui_id. It returns null when
   * no row has that value.
   */
  @Override
  public GraphicalProgram getGraphicalProgramByGuiLocalId(final int id) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE build_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      final GraphicalProgram _result;
      // Only the first matching row is mapped, and any further rows are left unread.
      if(_cursor.moveToFirst()) {
        _result = new GraphicalProgram();
        _result.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _result.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _result.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _result.gui_name = null;
        } else {
          _result.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _result.source_path = null;
        } else {
          _result.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _result.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _result.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _result.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _result.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _result.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _result.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _result.model_gui_source_local_path = null;
        } else {
          _result.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _result.add_list = null;
        } else {
          _result.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _result.model_gui_source_old_list = null;
        } else {
          _result.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _result.del_list = null;
        } else {
          _result.del_list = _cursor.getString(_cursorIndexOfDelList);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by gui_name. A null name binds NULL, and since gui_name = NULL never matches,
   * the method then returns null.
   */
  @Override
  public GraphicalProgram getGraphicalProgramGuiName(final String name) {
    final String _sql = "SELECT * FROM user_graphical_programs WHERE gui_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_id");
      final int _cursorIndexOfBuildLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "build_local_id");
      final int _cursorIndexOfGuiName = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfGuiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_update_time");
      final int _cursorIndexOfGuiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gui_create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfComeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "come_user_id");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "come_from");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfInternalGui = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_gui");
      final int _cursorIndexOfFromComId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_com_id");
      final int _cursorIndexOfFromGuiId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_gui_id");
      final int _cursorIndexOfModelGuiSourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_local_path");
      final int _cursorIndexOfAddList = CursorUtil.getColumnIndexOrThrow(_cursor, "add_list");
      final int _cursorIndexOfModelGuiSourceOldList = CursorUtil.getColumnIndexOrThrow(_cursor, "model_gui_source_old_list");
      final int _cursorIndexOfDelList = CursorUtil.getColumnIndexOrThrow(_cursor, "del_list");
      final GraphicalProgram _result;
      // With duplicate names, only the first row the database returns is used.
      if(_cursor.moveToFirst()) {
        _result = new GraphicalProgram();
        _result.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _result.gui_id = _cursor.getInt(_cursorIndexOfGuiId);
        _result.build_local_id = _cursor.getInt(_cursorIndexOfBuildLocalId);
        if (_cursor.isNull(_cursorIndexOfGuiName)) {
          _result.gui_name = null;
        } else {
          _result.gui_name = _cursor.getString(_cursorIndexOfGuiName);
        }
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _result.source_path = null;
        } else {
          _result.source_path = _cursor.getString(_cursorIndexOfSourcePath);
        }
        _result.gui_update_time = _cursor.getLong(_cursorIndexOfGuiUpdateTime);
        _result.gui_create_time = _cursor.getLong(_cursorIndexOfGuiCreateTime);
        _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.come_user_id = _cursor.getLong(_cursorIndexOfComeUserId);
        _result.come_from = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        _result.internal_gui = _cursor.getInt(_cursorIndexOfInternalGui);
        _result.from_com_id = _cursor.getInt(_cursorIndexOfFromComId);
        _result.from_gui_id = _cursor.getInt(_cursorIndexOfFromGuiId);
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceLocalPath)) {
          _result.model_gui_source_local_path = null;
        } else {
          _result.model_gui_source_local_path = _cursor.getString(_cursorIndexOfModelGuiSourceLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfAddList)) {
          _result.add_list = null;
        } else {
          _result.add_list = _cursor.getString(_cursorIndexOfAddList);
        }
        if (_cursor.isNull(_cursorIndexOfModelGuiSourceOldList)) {
          _result.model_gui_source_old_list = null;
        } else {
          _result.model_gui_source_old_list = _cursor.getString(_cursorIndexOfModelGuiSourceOldList);
        }
        if (_cursor.isNull(_cursorIndexOfDelList)) {
          _result.del_list = null;
        } else {
          _result.del_list = _cursor.getString(_cursorIndexOfDelList);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest gui_id in the table. For stored ids 3, 7 and 5 the result is 7. On an
   * empty table MAX yields a single NULL row, which getInt reads as 0, so the method returns 0.
   */
  @Override
  public int getMaxProgramId() {
    final String _sql = "SELECT MAX (gui_id) FROM user_graphical_programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always produces exactly one row, so this branch is normally
      // taken. The else branch keeps 0 as the result if no row came back.
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns the largest build_local_id the same way. Empty table or all-NULL values give 0. Stored
   * values 2 and 9 give 9.
   */
  @Override
  public int getMaxProgramLocalId() {
    final String _sql = "SELECT MAX (build_local_id) FROM user_graphical_programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt reads the single aggregate column at index 0.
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

  /**
   * Returns an empty list because every entity field mapped above is a primitive or a String. No
   * type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
