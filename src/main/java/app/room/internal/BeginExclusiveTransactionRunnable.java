package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.Collections;

/**
 * Hands the literal BEGIN EXCLUSIVE TRANSACTION and the immutable empty list to queryCallback when
 * run.
 */
public final class BeginExclusiveTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public BeginExclusiveTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        ((RoomDatabase.QueryCallback) RoomFields.get(this.database, "queryCallback")).onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
    }
}
