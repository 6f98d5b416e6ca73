/*
 * Drives the virus scan progress. Each run adds 50 to the activity's count, applies it as the clip
 * drawable's level, and reposts scanRunnable until the count passes 10000. At that point it swaps
 * the status icons and schedules the ad step one second later.
 */
package app.ui.listeners;

import android.graphics.drawable.ClipDrawable;
import android.widget.ImageView;

import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.ui.VirusActivity;

import app.ads.AdViewUtils;
import common.utils.AnalyticsManager;

public final class VirusScanProgressRunnable implements Runnable {
    public final VirusActivity virusActivity;
    @Override
    public final void run() {
        VirusActivity activity = this.virusActivity;
        // ClipDrawable levels run from 0 to 10000, so count also sets the bar's fill. If count
        // starts at 0, it passes 10000 after 201 runs, about ten seconds at 50 ms apart.
        activity.count += 50;
        ClipDrawable drawable = activity.clipDrawable;
        if (drawable != null) {
            drawable.setLevel(activity.count);
        }

        // At exactly 10000 one more run is still posted, so the finishing branch sees 10050.
        if (activity.count <= 10000) {
            activity.handler.postDelayed(activity.scanRunnable, 50L);
        } else {
            ImageView icon = activity.mBinding.getLayoutVirus().ivSecurityCheckup;
            AdViewUtils.hideView(icon);

            icon = activity.mBinding.getLayoutVirus().ivPowerSaving2;
            AdViewUtils.hideView(icon);

            icon = activity.mBinding.getLayoutVirus().ivBoostingApps;
            AdViewUtils.hideView(icon);

            icon = activity.mBinding.getLayoutVirus().ivBoostingApps2;
            AdViewUtils.showView(icon);
            AnalyticsManager.getInstance().schedule(new VirusActivityCallback(activity), 1000L);
            // Clearing any pending posts of scanRunnable is what ends the loop here.
            activity.handler.removeCallbacks(activity.scanRunnable);
        }

        // Mark the matching scan step as done
        switch(activity.count) {
            // The cases match exact values only. Counting up by 50 from a multiple of 50 lands on
            // all four, marking each step done once.
            case 2000:
                activity.mBinding.getLayoutVirus().getIcItemAnim().clearAnimation();
                activity.mBinding.getLayoutVirus().getIcItemAnim().setImageResource(R.drawable.ic_item_done);
                break;
            case 4000:
                activity.mBinding.getLayoutVirus().getIcItemAnim1().clearAnimation();
                activity.mBinding.getLayoutVirus().getIcItemAnim1().setImageResource(R.drawable.ic_item_done);
                break;
            case 6000:
                activity.mBinding.getLayoutVirus().getIcItemAnim2().clearAnimation();
                activity.mBinding.getLayoutVirus().getIcItemAnim2().setImageResource(R.drawable.ic_item_done);
                break;
            case 8000:
                activity.mBinding.getLayoutVirus().getIcItemAnim3().clearAnimation();
                activity.mBinding.getLayoutVirus().getIcItemAnim3().setImageResource(R.drawable.ic_item_done);
        }

    }

    public VirusScanProgressRunnable(VirusActivity virusActivity) {
        super();
        this.virusActivity = virusActivity;
    }
}
