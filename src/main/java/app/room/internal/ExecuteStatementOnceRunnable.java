package app.room.internal;

import androidx.room.QueryInterceptorStatement;

/**
 * Body matches ExecuteStatementRunnable; nothing here prevents it from running more than once.
 */
public final class ExecuteStatementOnceRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public ExecuteStatementOnceRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        QueryInterceptorStatement queryInterceptor = this.statement;
        queryInterceptor.p.a(queryInterceptor.q, queryInterceptor.r);
    }
}
