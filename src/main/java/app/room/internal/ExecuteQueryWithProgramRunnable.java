package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Calls query.b() and reads program.o only when run executes, so it forwards their values at that
 * moment, not at construction.
 */
public final class ExecuteQueryWithProgramRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public ExecuteQueryWithProgramRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        QueryInterceptorDatabase database = this.database;
        database.p.a(this.query.b(), this.program.o);
    }
}
