package core.analytics;

import common.utils.AnalyticsManager;

/**
 * A Runnable for a Handler that hands its task to the task runner when it fires.
 */
public final class DelayedReportTask implements Runnable {
    private final AnalyticsManager manager;
    private final AnalyticsManager.Task task;

    public DelayedReportTask(AnalyticsManager manager, AnalyticsManager.Task task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.post(task);
    }
}
