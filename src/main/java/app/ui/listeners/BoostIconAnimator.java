/*
 * Task that picks a random index up to maxIndex and takes that app from the activity's items list.
 * It animates the app's icon through a RotateIconListener driven by a ValueAnimator. Exceptions
 * inside the try, such as an index past the end of items or a null icon, are printed rather than
 * thrown. The null check on the activity sits outside the try, so it can still throw.
 */
package app.ui.listeners;

import common.utils.AnalyticsManager;
import common.utils.AppLog;
import app.util.AppUtilsKt;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import applock.viewmodel.AppInfo;
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BoostIconAnimator implements AnalyticsManager.Task {
    public final PhoneBoosterActivity activity;
    /**
     * Upper bound handed to randomInt. If the picked index is past the end of items, get throws
     * and the catch below prints the exception.
     */
    public final int maxIndex;

    public BoostIconAnimator(int i, PhoneBoosterActivity phoneBoosterActivity) {
        this.maxIndex = i;
        this.activity = phoneBoosterActivity;
    }

    @Override
    public final void run() {
        PhoneBoosterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            int index = AppUtilsKt.randomInt(0, maxIndex);
            // Negative indexes are skipped rather than passed to get.
            if (index >= 0) {
                AppLog.info("getRandomIndex", Intrinsics.stringPlus("", index));
                ArrayList<AppInfo> arrayList = activity.items;
                if (arrayList != null) {
                    AppInfo appInfo = arrayList.get(index);
                    if (appInfo != null) {
                        PhoneBoosterActivity phoneBoosterActivity = activity;
                        Drawable drawable = appInfo.icon;
                        // Throws if the icon is null; the catch then prints the exception and no
                        // animation starts.
                        Intrinsics.checkNotNullExpressionValue(drawable, "it1.image");
                        // Spin the picked app icon one full turn over two seconds.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
                        ofFloat.addUpdateListener(new RotateIconListener(phoneBoosterActivity, drawable));
                        // Linear interpolation keeps the speed constant: 360 degrees over 2000 ms
                        // is 180 degrees per second.
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.setDuration(2000L);
                        ofFloat.addListener(new NoOpAnimatorListener());
                        ofFloat.start();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
