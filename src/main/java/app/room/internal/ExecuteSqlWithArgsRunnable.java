/*
 * Hands a fixed SQL string and the bind argument list given at construction to the database's
 * queryCallback each time run executes.
 */
package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.List;

public final class ExecuteSqlWithArgsRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;
    /**
     * Kept by reference: the callback receives this same List object, not a copy made here.
     */
    public final List bindArgs;

    public ExecuteSqlWithArgsRunnable(QueryInterceptorDatabase database, String sql, List bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final void run() {
        QueryInterceptorDatabase database = this.database;
        ((RoomDatabase.QueryCallback) RoomFields.get(database, "queryCallback")).onQuery(this.sql, this.bindArgs);
    }
}
