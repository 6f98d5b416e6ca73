package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Same body as ExecuteQueryWithProgramRunnable; query.b() and program.o are read when run
 * executes, so changes made before then are reflected.
 */
public final class ExecuteQueryWithProgramAltRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public ExecuteQueryWithProgramAltRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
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
