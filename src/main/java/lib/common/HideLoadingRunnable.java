package lib.common;

/**
 * Hides the loading dialog; posted to the main thread.
 */
public final class HideLoadingRunnable implements Runnable {
    public final LoadingManager loadingManager;

    public HideLoadingRunnable(LoadingManager loadingManager) {
        this.loadingManager = loadingManager;
    }

    @Override
    public void run() {
        loadingManager.hide();
    }
}
