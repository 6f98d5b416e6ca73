/*
 * Reports a QueryInterceptorStatement to its own queryCallback, passing the statement's
 * sqlStatement text and bindArgsCache list as they stand when run executes.
 */
package app.room.internal;

import androidx.room.QueryInterceptorStatement;
import androidx.room.RoomDatabase;

import java.util.List;

public final class ExecuteStatementOnceRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public ExecuteStatementOnceRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        // The callback, the SQL and the arguments all come from the statement itself; no database
        // object is involved.
        QueryInterceptorStatement queryInterceptor = this.statement;
        ((RoomDatabase.QueryCallback) RoomFields.get(queryInterceptor, "queryCallback")).onQuery((String) RoomFields.get(queryInterceptor, "sqlStatement"), (List<?>) RoomFields.get(queryInterceptor, "bindArgsCache"));
    }
}
