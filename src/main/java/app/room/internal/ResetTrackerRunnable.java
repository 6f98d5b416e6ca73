package app.room.internal;

import androidx.room.InvalidationTracker;

import java.util.Arrays;

public final class ResetTrackerRunnable implements Runnable {
    public final InvalidationTracker tracker;

    public ResetTrackerRunnable(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        InvalidationTracker invalidationTracker = this.tracker;
        // Takes the tracker lock before the lock on its j tracker; code that holds both must take
        // them in this order or risk deadlock.
        synchronized (invalidationTracker) {
            invalidationTracker.h = false;
            InvalidationTracker.ObservedTableTracker observedTracker = invalidationTracker.j;
            synchronized (observedTracker) {
                Arrays.fill(observedTracker.b, false);
                observedTracker.d = true;
            }
        }
    }
}
