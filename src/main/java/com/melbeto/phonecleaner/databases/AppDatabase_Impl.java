/*
 * Room database backed by the single table table_app_lock. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops and validates that table, and it passes the schema's
 * identity hashes alongside. createInvalidationTracker watches the same table for changes,
 * clearAllTables empties it, and appDao creates one AppLockDaoImpl per database instance on first
 * use and shares it after that.
 */
package com.melbeto.phonecleaner.databases;

import android.content.Context;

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

import app.dao.AppDao;
import app.dao.AppLockDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unsynchronized first check in appDao sees a fully built DAO written by
   * another thread.
   */
  public volatile AppDao appLockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that this delegate creates and validates.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the sole auto-increment key; app_name, packageName and is_lock are NOT NULL, with
        // is_lock stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_app_lock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT NOT NULL, `packageName` TEXT NOT NULL, `is_lock` INTEGER NOT NULL)");
        // Room's master table stores the identity hash. On later opens Room compares it with the
        // expected hash to detect a schema that changed without a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d86fe13f834e7c89c60f5d3794e86cd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table, and every lock row with it, before the listeners in mCallbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `table_app_lock`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this right after createAllTables on a fresh database, so listeners
      // see the tables already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database before internalInitInvalidationTracker runs and the listeners are called, so both can
        // already use it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // This runs before any migration step is applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo and compares it with the one TableInfo.read gets from the
      // live database. On a mismatch, the message carries both descriptions for the error Room
      // raises.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTableAppLock = new HashMap<String, TableInfo.Column>(4);
        // Primary-key position 1 marks id as the only key column; the other columns pass 0. None
        // of them has a default value.
        _columnsTableAppLock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableAppLock.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsTableAppLock.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        _columnsTableAppLock.put("is_lock", new TableInfo.Column("is_lock", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAppLock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAppLock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAppLock = new TableInfo("table_app_lock", _columnsTableAppLock, _foreignKeysTableAppLock, _indicesTableAppLock);
        final TableInfo _existingTableAppLock = TableInfo.read(_db, "table_app_lock");
        if (! _infoTableAppLock.equals(_existingTableAppLock)) {
          return new RoomOpenHelper.ValidationResult(false, "table_app_lock(com.melbeto.phonecleaner.models.AppModel).\n"
                  + " Expected:\n" + _infoTableAppLock + "\n"
                  + " Found:\n" + _existingTableAppLock);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d86fe13f834e7c89c60f5d3794e86cd", "86bda7098f821216ddbcad6f72404250");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    // The factory taken from the configuration decides which concrete helper is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker covers only table_app_lock, with no shadow tables or views, so only writes to
    // that table notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_app_lock");
  }

  @Override
  public void clearAllTables() {
    // This throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // The statement deletes rows but keeps the table, and it runs inside a transaction, so readers
    // never see the table partly cleared.
    runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `table_app_lock`"));
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
    // The schema has no auto-migrations, so the spec map passed in is ignored.
    return Arrays.asList();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Uses double-checked locking: the fast path returns the cached DAO without locking, and the
   * second null check inside synchronized stops two threads from each creating a DAO.
   */
  @Override
  public AppDao appDao() {
    if (appLockDao != null) {
      return appLockDao;
    } else {
      synchronized(this) {
        if(appLockDao == null) {
          appLockDao = new AppLockDaoImpl(this);
        }
        return appLockDao;
      }
    }
  }
}
