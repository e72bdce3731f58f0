/*
 * Builds the SQLite open helper for AppDatabase through Room at schema version 1. It creates the
 * FtpClients table and Room's master table, and checks the table on disk against the expected
 * columns. It also passes create, open and destructive-migration events on to any registered
 * callbacks. The invalidation tracker watches FtpClients, clearAllTables empties that table inside
 * a transaction, and ftpClientDao lazily builds one FtpClientsDao_Impl that all callers share.
 */
package com.Tool.androidtools.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder loads for AppDatabase: it creates and checks the FtpClients
 * table and hands out FtpClientsDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the unlocked read in ftpClientDao sees a DAO fully built by another thread.
  private volatile FtpClientsDao _ftpClientsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; the two equal strings passed after this delegate are the identity
    // hash and legacy hash that Room compares with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an INTEGER primary key, so the NULL that the insert binds for id 0 makes SQLite
        // pick the next free row id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FtpClients` (`id` INTEGER NOT NULL, `ftpUrl` TEXT, `ftpUserName` TEXT, `ftpUserPassWd` TEXT, `ftpName` TEXT, `ftpPort` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps exactly one such row however
        // often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d95c6af6f3cdf054b266c67a4211a62')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room drops the schema for a destructive migration; callbacks are told only
        // after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `FtpClients`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The table found on disk must match the entity column by column.
        final HashMap<String, TableInfo.Column> _columnsFtpClients = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, type, NOT NULL, position in the primary key (0 when not part of it)
        // and default value; id is the only NOT NULL and primary-key column.
        _columnsFtpClients.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpClients.put("ftpUrl", new TableInfo.Column("ftpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpClients.put("ftpUserName", new TableInfo.Column("ftpUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpClients.put("ftpUserPassWd", new TableInfo.Column("ftpUserPassWd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpClients.put("ftpName", new TableInfo.Column("ftpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpClients.put("ftpPort", new TableInfo.Column("ftpPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFtpClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFtpClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFtpClients = new TableInfo("FtpClients", _columnsFtpClients, _foreignKeysFtpClients, _indicesFtpClients);
        // Reads the columns, foreign keys and indices that SQLite reports for FtpClients as it
        // exists in the file.
        final TableInfo _existingFtpClients = TableInfo.read(_db, "FtpClients");
        if (! _infoFtpClients.equals(_existingFtpClients)) {
          // A false result stops Room from using the database, and the message shows the expected
          // and found schemas.
          return new RoomOpenHelper.ValidationResult(false, "FtpClients(com.Tool.androidtools.database.FtpClients).\n"
                  + " Expected:\n" + _infoFtpClients + "\n"
                  + " Found:\n" + _existingFtpClients);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9d95c6af6f3cdf054b266c67a4211a62", "9d95c6af6f3cdf054b266c67a4211a62");
    // configuration.name is the database file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a custom factory replaces the default
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The last argument names the observed table; writes to FtpClients notify observers of queries
    // that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FtpClients");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FtpClients`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletes into the main file. VACUUM, which SQLite rejects
      // inside a transaction, runs only when none is still open, so it is skipped when this call
      // is nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes that FtpClientsDao_Impl reports it needs.
    _typeConvertersMap.put(FtpClientsDao.class, FtpClientsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list: no auto-migrations are defined for this database.
    return Arrays.asList();
  }

  @Override
  public FtpClientsDao ftpClientDao() {
    // Fast path with no locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_ftpClientsDao != null) {
      return _ftpClientsDao;
    } else {
      synchronized(this) {
        if(_ftpClientsDao == null) {
          _ftpClientsDao = new FtpClientsDao_Impl(this);
        }
        return _ftpClientsDao;
      }
    }
  }
}
