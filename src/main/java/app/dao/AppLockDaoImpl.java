package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbeto.phonecleaner.models.AppModel;

import j.h_2;
import j.j.d_2;
import j.j.e_2;
import j.j.f_2;
import j.j.i.a.c_2;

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
      public String c() {
        return "INSERT OR REPLACE INTO `table_app_lock`" +
          " (`id`,`app_name`,`packageName`,`is_lock`) VALUES " +
          "(nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, AppModel model) {
        statement.k0(1, model.getId());
        if (model.getAppName() == null) {
          statement.G(2);
        } else {
          statement.s(2, model.getAppName());
        }
        if (model.getPackageName() == null) {
          statement.G(3);
        } else {
          statement.s(3, model.getPackageName());
        }
        statement.k0(4, model.isLock() ? 1L : 0L);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteStatement = new SharedSQLiteStatement(database) {

      @Override
      public String c() {
        return "DELETE FROM  table_app_lock WHERE packageName=?";
      }
    };
  }

  @Override
  public List<AppModel> getApps() {
    final RoomSQLiteQuery query =
      RoomSQLiteQuery.e("SELECT * FROM table_app_lock", 0);
    roomDatabase.b();
    Cursor cursor = DBUtil.b(roomDatabase, query, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.b(cursor, "id");
      int columnIndexOrThrow2 = CursorUtil.b(cursor, "app_name");
      int columnIndexOrThrow3 = CursorUtil.b(cursor, "packageName");
      int columnIndexOrThrow4 = CursorUtil.b(cursor, "is_lock");
      List<AppModel> list = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
        long id = cursor.getLong(columnIndexOrThrow);
        String appName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);

        String packageName = cursor.isNull(columnIndexOrThrow3)
          ? null
          : cursor.getString(columnIndexOrThrow3);
        boolean isLock = cursor.getInt(columnIndexOrThrow4) != 0;
        AppModel appModel = new AppModel(id, appName, packageName, isLock);
        list.add(appModel);
      }

      return list;
    } finally {
      cursor.close();
      query.i();
    }
  }

  @Override
  public Object insert(AppModel appModel, d_2<? super h_2> continuation) {
    RoomDatabase database = this.roomDatabase;

    final class InsertCallable implements Callable<h_2> {

      @Override
      public h_2 call() {
        roomDatabase.c();

        try {
          insertionAdapter.f(appModel);
          roomDatabase.p();
          return h_2.a;
        } finally {
          roomDatabase.f();
        }

      }
    }
    InsertCallable callable = new InsertCallable();

    Object result;
    // Run directly when already inside an open transaction, otherwise switch dispatcher
    if (database.n() && database.j()) {
      callable.call();
      result = h_2.a;
    } else {
      f_2 context = ((c_2) continuation).p;
      TransactionElement element = context.get(TransactionElement.o);
      e_2 transactionDispatcher;
      if (element == null) {
        transactionDispatcher = null;
      } else {
        transactionDispatcher = element.q;
      }
      result = f.i.b.c.a.Y0(transactionDispatcher == null ? MediaSessionCompat.g(database) : transactionDispatcher,
        new CoroutinesRoom$Companion$execute$2(callable, null), continuation);
    }
    return result;
  }

  @Override
  public void deleteByPackage(final String packageName) {
    this.roomDatabase.b();
    final SupportSQLiteStatement stmt = this.deleteStatement.a();
    if (packageName == null) {
      stmt.G(1);
    } else {
      stmt.s(1, packageName);
    }
    this.roomDatabase.c();

    try {
      stmt.z();
      this.roomDatabase.p();
    } finally {
      this.roomDatabase.f();
      this.deleteStatement.d(stmt);
    }

  }
}
