package com.lanbera.cutedogbot.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanbera.cutedogbot.room.apppoint.AppPointDao;
import com.lanbera.cutedogbot.room.apppoint.AppPointDao_Impl;
import com.lanbera.cutedogbot.room.control.FreedomActionDao;
import com.lanbera.cutedogbot.room.control.FreedomActionDao_Impl;
import com.lanbera.cutedogbot.room.control.FreedomTypeActionDao;
import com.lanbera.cutedogbot.room.control.FreedomTypeActionDao_Impl;
import com.lanbera.cutedogbot.room.program.GraphicalProgramDao;
import com.lanbera.cutedogbot.room.program.GraphicalProgramDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  private volatile GraphicalProgramDao _graphicalProgramDao;

  private volatile AppPointDao _appPointDao;

  private volatile FreedomActionDao _freedomActionDao;

  private volatile FreedomTypeActionDao _freedomTypeActionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_graphical_programs` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gui_id` INTEGER NOT NULL, `build_local_id` INTEGER NOT NULL, `gui_name` TEXT, `source_path` TEXT, `gui_update_time` INTEGER NOT NULL, `gui_create_time` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `come_user_id` INTEGER NOT NULL, `come_from` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL, `internal_gui` INTEGER NOT NULL, `from_com_id` INTEGER NOT NULL, `from_gui_id` INTEGER NOT NULL, `model_gui_source_local_path` TEXT, `add_list` TEXT, `model_gui_source_old_list` TEXT, `del_list` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_point_data` (`eventParams` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataType` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `freedom_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_id` INTEGER NOT NULL, `act_index` INTEGER NOT NULL, `type_name` TEXT, `name` TEXT, `pic_path` TEXT, `act_type` INTEGER NOT NULL, `select_status` INTEGER NOT NULL, `user_id` INTEGER, `video_path` TEXT, `act_time` REAL NOT NULL, `title` TEXT, `update_time` TEXT, `severeUseNum` INTEGER NOT NULL, `actionAddTime` INTEGER NOT NULL, `isSeverUse` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `freedom_type` (`act_type` INTEGER NOT NULL, `name` TEXT, `type_name` TEXT, `user_id` INTEGER, PRIMARY KEY(`act_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a3daf64771f21aab3ce6b0fbb949dcb')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_graphical_programs`");
        db.execSQL("DROP TABLE IF EXISTS `app_point_data`");
        db.execSQL("DROP TABLE IF EXISTS `freedom_action`");
        db.execSQL("DROP TABLE IF EXISTS `freedom_type`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUserGraphicalPrograms = new HashMap<String, TableInfo.Column>(18);
        _columnsUserGraphicalPrograms.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("gui_id", new TableInfo.Column("gui_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("build_local_id", new TableInfo.Column("build_local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("gui_name", new TableInfo.Column("gui_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("source_path", new TableInfo.Column("source_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("gui_update_time", new TableInfo.Column("gui_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("gui_create_time", new TableInfo.Column("gui_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("come_user_id", new TableInfo.Column("come_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("come_from", new TableInfo.Column("come_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("internal_gui", new TableInfo.Column("internal_gui", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("from_com_id", new TableInfo.Column("from_com_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("from_gui_id", new TableInfo.Column("from_gui_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("model_gui_source_local_path", new TableInfo.Column("model_gui_source_local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("add_list", new TableInfo.Column("add_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("model_gui_source_old_list", new TableInfo.Column("model_gui_source_old_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGraphicalPrograms.put("del_list", new TableInfo.Column("del_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGraphicalPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserGraphicalPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserGraphicalPrograms = new TableInfo("user_graphical_programs", _columnsUserGraphicalPrograms, _foreignKeysUserGraphicalPrograms, _indicesUserGraphicalPrograms);
        final TableInfo _existingUserGraphicalPrograms = TableInfo.read(db, "user_graphical_programs");
        if (!_infoUserGraphicalPrograms.equals(_existingUserGraphicalPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "user_graphical_programs(com.lanbera.cutedogbot.room.program.GraphicalProgram).\n"
                  + " Expected:\n" + _infoUserGraphicalPrograms + "\n"
                  + " Found:\n" + _existingUserGraphicalPrograms);
        }
        final HashMap<String, TableInfo.Column> _columnsAppPointData = new HashMap<String, TableInfo.Column>(3);
        _columnsAppPointData.put("eventParams", new TableInfo.Column("eventParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppPointData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppPointData.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppPointData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppPointData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppPointData = new TableInfo("app_point_data", _columnsAppPointData, _foreignKeysAppPointData, _indicesAppPointData);
        final TableInfo _existingAppPointData = TableInfo.read(db, "app_point_data");
        if (!_infoAppPointData.equals(_existingAppPointData)) {
          return new RoomOpenHelper.ValidationResult(false, "app_point_data(com.lanbera.cutedogbot.room.apppoint.AppPoint).\n"
                  + " Expected:\n" + _infoAppPointData + "\n"
                  + " Found:\n" + _existingAppPointData);
        }
        final HashMap<String, TableInfo.Column> _columnsFreedomAction = new HashMap<String, TableInfo.Column>(16);
        _columnsFreedomAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("action_id", new TableInfo.Column("action_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("act_index", new TableInfo.Column("act_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("pic_path", new TableInfo.Column("pic_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("act_type", new TableInfo.Column("act_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("select_status", new TableInfo.Column("select_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("act_time", new TableInfo.Column("act_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("severeUseNum", new TableInfo.Column("severeUseNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("actionAddTime", new TableInfo.Column("actionAddTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomAction.put("isSeverUse", new TableInfo.Column("isSeverUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFreedomAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFreedomAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFreedomAction = new TableInfo("freedom_action", _columnsFreedomAction, _foreignKeysFreedomAction, _indicesFreedomAction);
        final TableInfo _existingFreedomAction = TableInfo.read(db, "freedom_action");
        if (!_infoFreedomAction.equals(_existingFreedomAction)) {
          return new RoomOpenHelper.ValidationResult(false, "freedom_action(com.lanbera.cutedogbot.room.control.FreedomAction).\n"
                  + " Expected:\n" + _infoFreedomAction + "\n"
                  + " Found:\n" + _existingFreedomAction);
        }
        final HashMap<String, TableInfo.Column> _columnsFreedomType = new HashMap<String, TableInfo.Column>(4);
        _columnsFreedomType.put("act_type", new TableInfo.Column("act_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomType.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreedomType.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFreedomType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFreedomType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFreedomType = new TableInfo("freedom_type", _columnsFreedomType, _foreignKeysFreedomType, _indicesFreedomType);
        final TableInfo _existingFreedomType = TableInfo.read(db, "freedom_type");
        if (!_infoFreedomType.equals(_existingFreedomType)) {
          return new RoomOpenHelper.ValidationResult(false, "freedom_type(com.lanbera.cutedogbot.room.control.FreedomTypeAction).\n"
                  + " Expected:\n" + _infoFreedomType + "\n"
                  + " Found:\n" + _existingFreedomType);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a3daf64771f21aab3ce6b0fbb949dcb", "980b3c05c6a7c1ea7e21f290cdd43221");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_graphical_programs","app_point_data","freedom_action","freedom_type");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_graphical_programs`");
      _db.execSQL("DELETE FROM `app_point_data`");
      _db.execSQL("DELETE FROM `freedom_action`");
      _db.execSQL("DELETE FROM `freedom_type`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GraphicalProgramDao.class, GraphicalProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppPointDao.class, AppPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FreedomActionDao.class, FreedomActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FreedomTypeActionDao.class, FreedomTypeActionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GraphicalProgramDao getGraphicalProgramDao() {
    if (_graphicalProgramDao != null) {
      return _graphicalProgramDao;
    } else {
      synchronized(this) {
        if(_graphicalProgramDao == null) {
          _graphicalProgramDao = new GraphicalProgramDao_Impl(this);
        }
        return _graphicalProgramDao;
      }
    }
  }

  @Override
  public AppPointDao getAppPointDao() {
    if (_appPointDao != null) {
      return _appPointDao;
    } else {
      synchronized(this) {
        if(_appPointDao == null) {
          _appPointDao = new AppPointDao_Impl(this);
        }
        return _appPointDao;
      }
    }
  }

  @Override
  public FreedomActionDao getFreedomActionDao() {
    if (_freedomActionDao != null) {
      return _freedomActionDao;
    } else {
      synchronized(this) {
        if(_freedomActionDao == null) {
          _freedomActionDao = new FreedomActionDao_Impl(this);
        }
        return _freedomActionDao;
      }
    }
  }

  @Override
  public FreedomTypeActionDao getFreedomTypeActionDao() {
    if (_freedomTypeActionDao != null) {
      return _freedomTypeActionDao;
    } else {
      synchronized(this) {
        if(_freedomTypeActionDao == null) {
          _freedomTypeActionDao = new FreedomTypeActionDao_Impl(this);
        }
        return _freedomTypeActionDao;
      }
    }
  }
}
