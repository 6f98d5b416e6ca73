/*
 * Reports a SQL string with no bind arguments to the database's queryCallback, passing a new empty
 * ArrayList on each run.
 */
package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class ExecuteSqlWithEmptyListRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;

    public ExecuteSqlWithEmptyListRunnable(QueryInterceptorDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * The new ArrayList, unlike Collections.emptyList, can be changed by the callback without
     * affecting later runs.
     */
    @Override
    public final void run() {
        QueryInterceptorDatabase database = this.database;
        ((RoomDatabase.QueryCallback) RoomFields.get(database, "queryCallback")).onQuery(this.sql, new ArrayList(0));
    }
}
