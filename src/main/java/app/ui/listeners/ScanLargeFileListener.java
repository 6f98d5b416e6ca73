/*
 * Callback interface whose single method receives the ScanLargeFileActivity instance.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;

public interface ScanLargeFileListener {
    void onScanLargeFile(ScanLargeFileActivity activity);
}
