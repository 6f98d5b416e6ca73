/*
 * Pairs a query's SQL with the bind arguments a QueryInterceptorProgram has cached, and hands both
 * to the database's queryCallback when run.
 */
package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Calls query.getSql() and reads program.bindArgsCache only when run executes, so it forwards their
 * values at that moment, not at construction.
 */
public final class ExecuteQueryWithProgramRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    /**
     * getSql is called on every run, so running the same instance twice calls the callback twice,
     * each time with that run's text.
     */
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public ExecuteQueryWithProgramRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // The callback is looked up again on each run, so no reference to it is held between runs.
        QueryInterceptorDatabase database = this.database;
        ((RoomDatabase.QueryCallback) RoomFields.get(database, "queryCallback")).onQuery(this.query.getSql(), (List<?>) RoomFields.get(this.program, "bindArgsCache"));
    }
}
