package app.room.internal;

import androidx.room.QueryInterceptorDatabase;

import java.util.Collections;

/**
 * Hands the literal BEGIN DEFERRED TRANSACTION and the immutable empty list to database.p.a when
 * run.
 */
public final class BeginDeferredTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public BeginDeferredTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.p.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
    }
}
