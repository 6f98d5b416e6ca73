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
        // Takes the tracker lock before the lock on its observedTableTracker; code that holds both
        // must take them in this order or risk deadlock.
        synchronized (invalidationTracker) {
            RoomFields.set(invalidationTracker, "initialized", false);
            InvalidationTracker.ObservedTableTracker observedTracker =
                    (InvalidationTracker.ObservedTableTracker) RoomFields.get(invalidationTracker, "observedTableTracker");
            synchronized (observedTracker) {
                Arrays.fill((boolean[]) RoomFields.get(observedTracker, "triggerStates"), false);
                observedTracker.setNeedsSync(true);
            }
        }
    }
}
