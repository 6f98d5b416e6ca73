package app.lock.service;

import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.services.AppLockService;

import j.m.b.j_2;

/**
 * Runnable that calls k() on the pattern view inside AppLockService's overlay.
 */
public final class AppLockServiceRunnable implements Runnable {
    public final AppLockService service;

    public AppLockServiceRunnable(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        AppLockService service = AppLockServiceRunnable.this.service;
        j_2.d(service, "this$0");
        View view = service.overlayView;
        // Does nothing when the overlay is null or the overlay has no pattern_lock_view.
        if (view != null) {
            PatternLockView passwordLayout = (PatternLockView) view.findViewById(R.id.pattern_lock_view);
            if (passwordLayout != null) {
                passwordLayout.k();
            }
        }
    }
}
