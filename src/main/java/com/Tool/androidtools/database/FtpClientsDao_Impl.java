/*
 * Implements the FtpClients table access on a Room database. The constructor builds three
 * statement adapters once, for insert, delete and update, and each write method runs one of them
 * inside its own transaction. getAllFtpList reads every row with a plain SELECT and maps each
 * column by name back into a FtpClients. It closes the cursor and releases the pooled query in a
 * finally block. All methods use the one RoomDatabase passed to the constructor and run on the
 * calling thread.
 */
package com.Tool.androidtools.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客户端dao
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtpClientsDao_Impl implements FtpClientsDao {
  // Every adapter and query below runs against this one database, so the transactions opened in
  // the write methods also cover the adapter statements.
  private final RoomDatabase __db;

  // Built once per DAO; the adapter reuses its statement, and bind sets every placeholder again on
  // each insert.
  private final EntityInsertionAdapter<FtpClients> __insertionAdapterOfFtpClients;

  private final EntityDeletionOrUpdateAdapter<FtpClients> __deletionAdapterOfFtpClients;

  private final EntityDeletionOrUpdateAdapter<FtpClients> __updateAdapterOfFtpClients;

  public FtpClientsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFtpClients = new EntityInsertionAdapter<FtpClients>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite picks the key. Any other id is inserted
        // as given, and a clash replaces the row with that id. For example, a new entry built with
        // id 0 gets the next free row id.
        return "INSERT OR REPLACE INTO `FtpClients` (`id`,`ftpUrl`,`ftpUserName`,`ftpUserPassWd`,`ftpName`,`ftpPort`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpClients value) {
        // Placeholders are 1-based and follow the column order in createQuery, so id is 1 and
        // ftpPort is 6; the id then passes through nullif as noted above.
        stmt.bindLong(1, value.getId());
        // Each String field is checked for null and bound with bindNull instead, so a missing
        // value is stored as SQL NULL; the same pattern repeats for columns 2 to 6.
        if (value.getFtpUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFtpUrl());
        }
        if (value.getFtpUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFtpUserName());
        }
        if (value.getFtpUserPassWd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFtpUserPassWd());
        }
        if (value.getFtpName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFtpName());
        }
        if (value.getFtpPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFtpPort());
        }
      }
    };
    this.__deletionAdapterOfFtpClients = new EntityDeletionOrUpdateAdapter<FtpClients>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed object are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `FtpClients` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpClients value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFtpClients = new EntityDeletionOrUpdateAdapter<FtpClients>(__db) {
      @Override
      public String createQuery() {
        // The target row is chosen by the seventh placeholder; OR ABORT makes a constraint failure
        // undo this statement and throw.
        return "UPDATE OR ABORT `FtpClients` SET `id` = ?,`ftpUrl` = ?,`ftpUserName` = ?,`ftpUserPassWd` = ?,`ftpName` = ?,`ftpPort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpClients value) {
        stmt.bindLong(1, value.getId());
        if (value.getFtpUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFtpUrl());
        }
        if (value.getFtpUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFtpUserName());
        }
        if (value.getFtpUserPassWd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFtpUserPassWd());
        }
        if (value.getFtpName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFtpName());
        }
        if (value.getFtpPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFtpPort());
        }
        // The WHERE id gets the same getId value as column 1, so an update rewrites the fields but
        // never moves a row to a new id; an id with no row updates nothing.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertFtpClient(final FtpClients clients) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter did not throw, and endTransaction in
    // finally then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFtpClients.insert(clients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFtpClient(final FtpClients clients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is not passed on, so callers cannot tell
      // whether a row existed.
      __deletionAdapterOfFtpClients.handle(clients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFtpClient(final FtpClients clients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFtpClients.handle(clients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FtpClients> getAllFtpList() {
    final String _sql = "SELECT * FROM FtpClients";
    // The query has no arguments; the pooled statement is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the column order of SELECT * does not
      // matter, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFtpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ftpUrl");
      final int _cursorIndexOfFtpUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ftpUserName");
      final int _cursorIndexOfFtpUserPassWd = CursorUtil.getColumnIndexOrThrow(_cursor, "ftpUserPassWd");
      final int _cursorIndexOfFtpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ftpName");
      final int _cursorIndexOfFtpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ftpPort");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<FtpClients> _result = new ArrayList<FtpClients>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FtpClients _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFtpUrl;
        if (_cursor.isNull(_cursorIndexOfFtpUrl)) {
          _tmpFtpUrl = null;
        } else {
          _tmpFtpUrl = _cursor.getString(_cursorIndexOfFtpUrl);
        }
        final String _tmpFtpUserName;
        if (_cursor.isNull(_cursorIndexOfFtpUserName)) {
          _tmpFtpUserName = null;
        } else {
          _tmpFtpUserName = _cursor.getString(_cursorIndexOfFtpUserName);
        }
        final String _tmpFtpUserPassWd;
        if (_cursor.isNull(_cursorIndexOfFtpUserPassWd)) {
          _tmpFtpUserPassWd = null;
        } else {
          _tmpFtpUserPassWd = _cursor.getString(_cursorIndexOfFtpUserPassWd);
        }
        final String _tmpFtpName;
        if (_cursor.isNull(_cursorIndexOfFtpName)) {
          _tmpFtpName = null;
        } else {
          _tmpFtpName = _cursor.getString(_cursorIndexOfFtpName);
        }
        final String _tmpFtpPort;
        if (_cursor.isNull(_cursorIndexOfFtpPort)) {
          _tmpFtpPort = null;
        } else {
          _tmpFtpPort = _cursor.getString(_cursorIndexOfFtpPort);
        }
        // Arguments follow the FtpClients constructor order: id, url, user name, password, name,
        // port.
        _item = new FtpClients(_tmpId,_tmpFtpUrl,_tmpFtpUserName,_tmpFtpUserPassWd,_tmpFtpName,_tmpFtpPort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor does not stay open and the statement returns
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
