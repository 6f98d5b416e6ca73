package app.room.internal;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.Collections;

/**
 * Hands the literal END TRANSACTION and the immutable empty list to queryCallback; the receiver
 * must not add to that list.
 */
public final class EndTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public EndTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        ((RoomDatabase.QueryCallback) RoomFields.get(this.database, "queryCallback")).onQuery("END TRANSACTION", Collections.emptyList());
    }
}
