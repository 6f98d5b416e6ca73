package app.room.internal;

import androidx.room.QueryInterceptorDatabase;

import java.util.Collections;

/**
 * Hands the literal BEGIN EXCLUSIVE TRANSACTION and the immutable empty list to database.p.a when
 * run.
 */
public final class BeginExclusiveTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public BeginExclusiveTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.p.a("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
    }
}
