/*
 * Reports a SQL string to the database's queryCallback, with Collections.emptyList as the
 * arguments, each time run executes.
 */
package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.Collections;

public final class ExecuteSqlWithNoArgsRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;

    public ExecuteSqlWithNoArgsRunnable(QueryInterceptorDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * The shared empty list is immutable, so a callback that tries to add to it gets
     * UnsupportedOperationException.
     */
    @Override
    public final void run() {
        QueryInterceptorDatabase database = this.database;
        ((RoomDatabase.QueryCallback) RoomFields.get(database, "queryCallback")).onQuery(this.sql, Collections.emptyList());
    }
}
