package app.room.internal;

import androidx.room.QueryInterceptorDatabase;

import java.util.Collections;

/**
 * Hands the literal END TRANSACTION and the immutable empty list to database.p.a; the receiver
 * must not add to that list.
 */
public final class EndTransactionRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public EndTransactionRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.p.a("END TRANSACTION", Collections.emptyList());
    }
}
