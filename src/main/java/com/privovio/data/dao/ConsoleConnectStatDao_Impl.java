/*
 * Room DAO implementation that records ConsoleConnectStat rows and lists them newest first; each
 * row is a set of long timestamps plus an isDirect flag. The constructor prepares an
 * insert-or-replace adapter and delete and update adapters keyed by id on the given RoomDatabase.
 * insert writes one row in its own blocking transaction. queryAll instead returns a Single whose
 * query runs each time it is subscribed, so RxJava schedulers can move the read off the calling
 * thread.
 */
package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.ConsoleConnectStat;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsoleConnectStatDao_Impl extends ConsoleConnectStatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsoleConnectStat> __insertionAdapterOfConsoleConnectStat;

  private final EntityDeletionOrUpdateAdapter<ConsoleConnectStat> __deletionAdapterOfConsoleConnectStat;

  private final EntityDeletionOrUpdateAdapter<ConsoleConnectStat> __updateAdapterOfConsoleConnectStat;

  public ConsoleConnectStatDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsoleConnectStat = new EntityInsertionAdapter<ConsoleConnectStat>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new stat built with id 0 does not replace
        // a row keyed 0. A nonzero id is kept and, under OR REPLACE, overwrites the row with that
        // id.
        return "INSERT OR REPLACE INTO `ConsoleConnectStat` (`id`,`startTime`,`mqttClientConnectedTime`,`localSdpSetTime`,`iceGatheringCompleteTime`,`remoteSdpSetTime`,`connectedTime`,`apiTime`,`isDirect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConsoleConnectStat value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getMqttClientConnectedTime());
        stmt.bindLong(4, value.getLocalSdpSetTime());
        stmt.bindLong(5, value.getIceGatheringCompleteTime());
        stmt.bindLong(6, value.getRemoteSdpSetTime());
        stmt.bindLong(7, value.getConnectedTime());
        stmt.bindLong(8, value.getApiTime());
        final int _tmp;
        // SQLite has no boolean type, so isDirect is stored as 1 for true and 0 for false.
        _tmp = value.isDirect() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfConsoleConnectStat = new EntityDeletionOrUpdateAdapter<ConsoleConnectStat>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ConsoleConnectStat` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConsoleConnectStat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfConsoleConnectStat = new EntityDeletionOrUpdateAdapter<ConsoleConnectStat>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ConsoleConnectStat` SET `id` = ?,`startTime` = ?,`mqttClientConnectedTime` = ?,`localSdpSetTime` = ?,`iceGatheringCompleteTime` = ?,`remoteSdpSetTime` = ?,`connectedTime` = ?,`apiTime` = ?,`isDirect` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConsoleConnectStat value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getMqttClientConnectedTime());
        stmt.bindLong(4, value.getLocalSdpSetTime());
        stmt.bindLong(5, value.getIceGatheringCompleteTime());
        stmt.bindLong(6, value.getRemoteSdpSetTime());
        stmt.bindLong(7, value.getConnectedTime());
        stmt.bindLong(8, value.getApiTime());
        final int _tmp;
        _tmp = value.isDirect() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // id is bound again as the WHERE key, after position 1 set it in the SET list.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final ConsoleConnectStat stat) {
    __db.assertNotSuspendingTransaction();
    // Commit happens only if the adapter insert returns normally; a throw leaves the transaction
    // unmarked, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsoleConnectStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ConsoleConnectStat>> queryAll() {
    // e.g. startTime values 100, 300 and 200 come back as 300, 200, 100 because of the DESC order;
    // an empty table yields an empty list.
    final String _sql = "select `ConsoleConnectStat`.`id` AS `id`, `ConsoleConnectStat`.`startTime` AS `startTime`, `ConsoleConnectStat`.`mqttClientConnectedTime` AS `mqttClientConnectedTime`, `ConsoleConnectStat`.`localSdpSetTime` AS `localSdpSetTime`, `ConsoleConnectStat`.`iceGatheringCompleteTime` AS `iceGatheringCompleteTime`, `ConsoleConnectStat`.`remoteSdpSetTime` AS `remoteSdpSetTime`, `ConsoleConnectStat`.`connectedTime` AS `connectedTime`, `ConsoleConnectStat`.`apiTime` AS `apiTime`, `ConsoleConnectStat`.`isDirect` AS `isDirect` from ConsoleConnectStat order by startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the Callable until subscription, and each subscriber runs the query
    // again against the current table contents.
    return RxRoom.createSingle(new Callable<List<ConsoleConnectStat>>() {
      @Override
      public List<ConsoleConnectStat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConsoleConnectStat> _result = new ArrayList<ConsoleConnectStat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsoleConnectStat _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(1);
            final long _tmpMqttClientConnectedTime;
            _tmpMqttClientConnectedTime = _cursor.getLong(2);
            final long _tmpLocalSdpSetTime;
            _tmpLocalSdpSetTime = _cursor.getLong(3);
            final long _tmpIceGatheringCompleteTime;
            _tmpIceGatheringCompleteTime = _cursor.getLong(4);
            final long _tmpRemoteSdpSetTime;
            _tmpRemoteSdpSetTime = _cursor.getLong(5);
            final long _tmpConnectedTime;
            _tmpConnectedTime = _cursor.getLong(6);
            final long _tmpApiTime;
            _tmpApiTime = _cursor.getLong(7);
            final boolean _tmpIsDirect;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            // Any nonzero stored value reads back as true, not only 1.
            _tmpIsDirect = _tmp != 0;
            _item = new ConsoleConnectStat(_tmpId,_tmpStartTime,_tmpMqttClientConnectedTime,_tmpLocalSdpSetTime,_tmpIceGatheringCompleteTime,_tmpRemoteSdpSetTime,_tmpConnectedTime,_tmpApiTime,_tmpIsDirect);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every call, but the statement is kept so later
          // subscriptions can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the garbage collector finalizes the Callable,
        // since the Single may run call() many times.
        _statement.release();
      }
    });
  }

  // Empty because every column here is a long or an int-backed boolean, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
