package app.ui.listeners;

import android.content.DialogInterface;

import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;

/**
 * Empty click listener for a dialog.
 * Used in [ScanLargeFileActivity].
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
    
    /**
     * One shared instance is enough because the listener holds no state and ignores every click.
     */
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();
}
