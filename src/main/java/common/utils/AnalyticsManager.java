package common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's task runner: tasks that touch views run on the main looper; a callback's background
 * part runs on a worker thread and hands its result back on the main looper.
 */
public final class AnalyticsManager {

    /** Work that runs on the main thread. */
    public interface Task {
        void run();
    }

    /** Work split into a background part and a part that runs on the main thread afterwards. */
    public interface Callback {
        void doInBackground();

        void onPostExecute();

        void onCancel();
    }

    private static AnalyticsManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void post(Task task) {
        mainHandler.post(task::run);
    }

    public void schedule(Task task, long delayMillis) {
        mainHandler.postDelayed(task::run, delayMillis);
    }

    public void execute(Callback callback) {
        worker.execute(() -> {
            try {
                callback.doInBackground();
            } catch (RuntimeException e) {
                mainHandler.post(callback::onCancel);
                return;
            }
            mainHandler.post(callback::onPostExecute);
        });
    }
}
