/*
 * Reports a query to the database's queryCallback: run passes the query's SQL text and the
 * program's bindArgsCache list as the callback's two arguments.
 */
package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Same body as ExecuteQueryWithProgramRunnable; query.getSql() and program.bindArgsCache are read
 * when run executes, so changes made before then are reflected.
 */
public final class ExecuteQueryWithProgramAltRunnable implements Runnable {
    /**
     * Only its queryCallback field is read; the SQL and the arguments come from the other two
     * fields.
     */
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    /**
     * Only its bindArgsCache field is used; the SQL text comes from the query, not from the
     * program.
     */
    public final QueryInterceptorProgram program;

    public ExecuteQueryWithProgramAltRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        QueryInterceptorDatabase database = this.database;
        ((RoomDatabase.QueryCallback) RoomFields.get(database, "queryCallback")).onQuery(this.query.getSql(), (List<?>) RoomFields.get(this.program, "bindArgsCache"));
    }
}
