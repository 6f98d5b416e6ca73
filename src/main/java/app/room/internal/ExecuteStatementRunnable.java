package app.room.internal;

import androidx.room.QueryInterceptorStatement;

/**
 * Reads statement.q and statement.r when run executes, so it forwards whatever those fields hold
 * at that moment.
 */
public final class ExecuteStatementRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public ExecuteStatementRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        QueryInterceptorStatement queryInterceptor = this.statement;
        queryInterceptor.p.a(queryInterceptor.q, queryInterceptor.r);
    }
}
