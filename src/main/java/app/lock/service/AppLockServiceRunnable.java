/*
 * Runnable that resets the lock overlay's pattern when run. It reads the service's overlayView at
 * run time and does nothing if the overlay, or its pattern_lock_view child, is absent.
 */
package app.lock.service;

import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.services.AppLockService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that calls clearPattern() on the pattern view inside AppLockService's overlay.
 */
public final class AppLockServiceRunnable implements Runnable {
    public final AppLockService service;

    public AppLockServiceRunnable(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // A null service makes checkNotNullParameter throw before the overlay is read.
        AppLockService service = AppLockServiceRunnable.this.service;
        Intrinsics.checkNotNullParameter(service, "this$0");
        View view = service.overlayView;
        if (view != null) {
            // findViewById returns null when the overlay lacks this id, and the check below covers
            // that case.
            PatternLockView passwordLayout = (PatternLockView) view.findViewById(R.id.pattern_lock_view);
            if (passwordLayout != null) {
                passwordLayout.clearPattern();
            }
        }
    }
}
