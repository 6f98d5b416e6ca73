package app.room.internal;

import androidx.room.QueryInterceptorStatement;
import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Reads statement.sqlStatement and statement.bindArgsCache when run executes, so it forwards
 * whatever those fields hold at that moment.
 */
public final class ExecuteStatementRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public ExecuteStatementRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        QueryInterceptorStatement queryInterceptor = this.statement;
        ((RoomDatabase.QueryCallback) RoomFields.get(queryInterceptor, "queryCallback")).onQuery((String) RoomFields.get(queryInterceptor, "sqlStatement"), (List<?>) RoomFields.get(queryInterceptor, "bindArgsCache"));
    }
}
