package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import applock.viewmodel.AppInfo;
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity;
import j.m.b.j_2;

import java.util.ArrayList;

/**
 * Picks one app from the booster list and spins its icon.
 */
public final class BoostIconAnimator implements e.c.o_2.d_2 {
    public final PhoneBoosterActivity activity;
    public final int maxIndex;

    public BoostIconAnimator(int i, PhoneBoosterActivity phoneBoosterActivity) {
        this.maxIndex = i;
        this.activity = phoneBoosterActivity;
    }

    @Override
    public final void a() {
        int i = this.maxIndex;
        PhoneBoosterActivity activity = this.activity;
        int i2 = PhoneBoosterActivity.INITIAL_VALUE;
        j_2.d(activity, "this$0");
        try {
            int index = d.b.j_2.r(0, i);
            // A negative index skips the animation.
            if (index >= 0) {
                e.c.k_2.a("getRandomIndex", j_2.f("", index));
                ArrayList<AppInfo> arrayList = activity.items;
                // A null list or null entry also skips it. An index past the end of the list
                // throws and is caught below.
                if (arrayList != null) {
                    AppInfo appInfo = arrayList.get(index);
                    if (appInfo != null) {
                        PhoneBoosterActivity phoneBoosterActivity = activity;
                        Drawable drawable = appInfo.image;
                        j_2.c(drawable, "it1.image");
                        // Spin the picked app icon one full turn over two seconds.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
                        ofFloat.addUpdateListener(new RotateIconListener(phoneBoosterActivity, drawable));
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.setDuration(2000L);
                        ofFloat.addListener(new NoOpAnimatorListener());
                        ofFloat.start();
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure is printed and dropped, so this callback never throws to its caller.
            exception.printStackTrace();
        }
    }
}
