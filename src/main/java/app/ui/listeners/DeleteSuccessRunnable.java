package app.ui.listeners;

import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;

import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Populates the results in the [ScanLargeFileActivity] again from a copy
 * of its file items.
 * Shows a success toast after the results are populated.
 */
public final class DeleteSuccessRunnable implements Runnable {
    
    public DeleteSuccessRunnable(ScanLargeFileActivity activity) {
        this.activity = activity;
    }
    
    public final ScanLargeFileActivity activity;
    
    @Override
    public final void run() {
        ScanLargeFileActivity a = this.activity;
        Intrinsics.checkNotNullParameter(a, "this$0");
        
        // first create a new arraylist and add all fileitems in it and pass it into populateresults
        ArrayList tempList = new ArrayList();
        
        tempList.clear();
        tempList.addAll(a.fileItems);
        // A separate list is passed, so adding or removing entries there leaves fileItems
        // unchanged, though the items are shared.
        ScanLargeFileActivity.populateResults(a, tempList);
        
        // The toast follows the repopulate, so it appears even when fileItems is empty.
        AppUtilsKt.showToast(a.getResources().getString(R.string.text_delete_success));
    }
}
