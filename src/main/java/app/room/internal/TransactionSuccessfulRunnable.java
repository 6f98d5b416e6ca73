package app.room.internal;

import androidx.room.QueryInterceptorDatabase;

import java.util.Collections;

/**
 * Hands the literal TRANSACTION SUCCESSFUL and the immutable empty list to database.p.a when run.
 */
public final class TransactionSuccessfulRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public TransactionSuccessfulRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.p.a("TRANSACTION SUCCESSFUL", Collections.emptyList());
    }
}
