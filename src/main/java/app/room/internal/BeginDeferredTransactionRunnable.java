package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.Collections;

/**
 * Hands the literal BEGIN DEFERRED TRANSACTION and the immutable empty list to queryCallback when
 * run.
 */
public final class BeginDeferredTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public BeginDeferredTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        ((RoomDatabase.QueryCallback) RoomFields.get(this.database, "queryCallback")).onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
    }
}
