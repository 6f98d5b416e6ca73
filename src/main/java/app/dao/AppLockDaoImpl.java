/*
 * Room data access for table_app_lock, which holds one AppModel row with name, package and lock
 * flag per insert. getApps reads all rows synchronously. insert writes through the insertion
 * adapter inside a transaction, running on the current thread or on a transaction dispatcher.
 * deleteByPackage removes rows by package name with a reusable shared statement. The adapter and
 * the delete statement are built once in the constructor and shared by all calls.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoomKt;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbeto.phonecleaner.models.AppModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppLockDaoImpl implements AppDao {
  public final RoomDatabase roomDatabase;
  public final EntityInsertionAdapter<AppModel> insertionAdapter;
  public final SharedSQLiteStatement deleteStatement;

  public AppLockDaoImpl(RoomDatabase database) {
    this.roomDatabase = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppModel>(database) {

      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, which lets the table supply the value, while any
        // other id, say 7, is bound as is; OR REPLACE makes a conflicting row give way to the new
        // one.
        return "INSERT OR REPLACE INTO `table_app_lock`" +
          " (`id`,`app_name`,`packageName`,`is_lock`) VALUES " +
          "(nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AppModel model) {
        // Placeholders are 1-based and follow the column order of the query; null names or
        // packages are bound explicitly, and the lock flag is stored as 1 or 0.
        statement.bindLong(1, model.getId());
        if (model.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, model.getAppName());
        }
        if (model.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, model.getPackageName());
        }
        statement.bindLong(4, model.isLock() ? 1L : 0L);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteStatement = new SharedSQLiteStatement(database) {

      @Override
      protected String createQuery() {
        // Every row with the given package is removed, so rows that share a package all go at
        // once.
        return "DELETE FROM  table_app_lock WHERE packageName=?";
      }
    };
  }

  @Override
  public List<AppModel> getApps() {
    final RoomSQLiteQuery query =
      RoomSQLiteQuery.acquire("SELECT * FROM table_app_lock", 0);
    // Room rejects this blocking read when the thread is inside a suspending transaction.
    roomDatabase.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
    try {
      // Columns are looked up by name, so the read throws if one of them is missing.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_lock");
      List<AppModel> list = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
        long id = cursor.getLong(columnIndexOrThrow);
        String appName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);

        String packageName = cursor.isNull(columnIndexOrThrow3)
          ? null
          : cursor.getString(columnIndexOrThrow3);
        // Any non-zero is_lock value reads as locked, matching the 1 or 0 written by bind.
        boolean isLock = cursor.getInt(columnIndexOrThrow4) != 0;
        AppModel appModel = new AppModel(id, appName, packageName, isLock);
        list.add(appModel);
      }

      return list;
    } finally {
      cursor.close();
      query.release();
    }
  }

  @Override
  public Object insert(AppModel appModel, Continuation<? super Unit> continuation) {
    RoomDatabase database = this.roomDatabase;

    // Wraps the adapter insert in a transaction; if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the transaction back.
    final class InsertCallable implements Callable<Unit> {

      @Override
      public Unit call() {
        roomDatabase.beginTransaction();

        try {
          insertionAdapter.insert(appModel);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }

      }
    }
    InsertCallable callable = new InsertCallable();

    Object result;
    // Run directly when already inside an open transaction, otherwise switch dispatcher
    if (database.isOpenInternal() && database.inTransaction()) {
      callable.call();
      result = Unit.INSTANCE;
    } else {
      // Using the dispatcher from the context's TransactionElement keeps the insert on the thread
      // of a surrounding coroutine transaction; without one, Room's own transaction dispatcher is
      // used.
      CoroutineContext context = continuation.getContext();
      TransactionElement element = context.get(TransactionElement.Key);
      ContinuationInterceptor transactionDispatcher;
      if (element == null) {
        transactionDispatcher = null;
      } else {
        transactionDispatcher = element.getTransactionDispatcher$room_ktx_release();
      }
      result = BuildersKt.withContext(transactionDispatcher == null ? CoroutinesRoomKt.getTransactionDispatcher(database) : transactionDispatcher,
        (scope, cont) -> callable.call(), continuation);
    }
    // result is either Unit or whatever withContext returns, which may be the coroutine suspension
    // marker that the caller's continuation machinery resolves later.
    return result;
  }

  @Override
  public void deleteByPackage(final String packageName) {
    this.roomDatabase.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
    // A null package binds SQL NULL, and packageName=NULL is never true in SQL, so such a call
    // deletes nothing.
    if (packageName == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, packageName);
    }
    this.roomDatabase.beginTransaction();

    try {
      stmt.executeUpdateDelete();
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
      // The statement is handed back for reuse even when the update throws, after the transaction
      // has ended.
      this.deleteStatement.release(stmt);
    }

  }
}
