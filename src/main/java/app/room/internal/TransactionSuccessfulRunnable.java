package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.Collections;

/**
 * Hands the literal TRANSACTION SUCCESSFUL and the immutable empty list to queryCallback when run.
 */
public final class TransactionSuccessfulRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public TransactionSuccessfulRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        ((RoomDatabase.QueryCallback) RoomFields.get(this.database, "queryCallback")).onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
    }
}
