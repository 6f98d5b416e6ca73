package app.ui.listeners;

import android.graphics.drawable.Drawable;

import app.util.AppUtilsKt;
import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import common.utils.AnalyticsManager;
import common.utils.AppLog;
import kotlin.jvm.internal.Intrinsics;
import applock.viewmodel.AppInfo;

import java.util.ArrayList;

/**
 * Picks a random item from [PhoneCleanActivity] cleanItems
 * and spawns a falling icon with that item's image.
 * Used in [PhoneCleanActivity].
 */
public final class RandomImageCallback implements AnalyticsManager.Task {
    
    public final int index;
    public final PhoneCleanActivity activity;
    
    public RandomImageCallback(int index, PhoneCleanActivity activity) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        int maxPossibleCount = this.index;
        PhoneCleanActivity b = this.activity;
        Intrinsics.checkNotNullParameter(b, "this$0");
        // Any exception, such as an index outside cleanItems, is caught and printed, so a failed
        // pick just spawns no icon.
        try {
            // generate an int between 0 and maxPossibleCount
            int randomIndex = AppUtilsKt.randomInt(0, maxPossibleCount);
            // A negative index is skipped without logging.
            if(randomIndex >= 0) {
                AppLog.info("getRandomIndex", Intrinsics.stringPlus("", randomIndex));
                ArrayList<AppInfo> items = b.cleanItems;
                // A null list or a null item is skipped silently, so that pass shows nothing.
                if(items != null) {
                    // get the item at randomIndex from cleanItems
                    AppInfo appInfo = items.get(randomIndex);
                    if(appInfo != null) {
                        // the image of that item and spawn a falling icon from top
                        Drawable dr = appInfo.icon;
                        Intrinsics.checkNotNullExpressionValue(dr, "it1.image");
                        b.spawnFallingIcon(dr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
