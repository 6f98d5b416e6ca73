/*
 * Performs the activity's dependency injection when its context first becomes available. The
 * injected flag is set before onScanLargeFile is called on the generated component.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melbeto.phonecleaner.ui.Hilt_ScanLargeFileActivity;
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;

/**
 * Injects the activity once, when its context becomes available.
 */
public class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_ScanLargeFileActivity activity;
    
    public HiltContextListener(Hilt_ScanLargeFileActivity activity1) {
        this.activity = activity1;
    }
    
    @Override
    public void onContextAvailable(Context context) {
        Hilt_ScanLargeFileActivity activity1 = this.activity;
        // A repeat callback finds the flag already set and does nothing.
        if(!activity1.injected) {
            activity1.injected = true;
            ((ScanLargeFileListener) activity1.generatedComponent()).onScanLargeFile((ScanLargeFileActivity)activity1);
        }
    }
}
