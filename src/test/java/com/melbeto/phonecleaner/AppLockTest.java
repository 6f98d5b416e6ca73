/*
 * Robolectric tests of the app lock: the app list with lock icons and search, tapping rows to add
 * and remove lock rows, pattern setup and change, the master switch that starts and stops
 * AppLockService, the overlay-permission dialog, and the service covering locked apps until the
 * right pattern is drawn. setUp installs two fake apps, grants the overlay and usage-stats
 * permissions, stores pattern 012, turns the lock off and empties the lock table, so every test
 * starts from the same state. Helpers read the database with raw SQL and idle the main looper
 * while waiting for list loads.
 */
package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.waitFor;
import static com.melbeto.phonecleaner.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.AppUtilsKt;
import com.andrognito.patternlockview.PatternLockView;
import com.melbeto.phonecleaner.databases.AppDatabase;
import com.melbeto.phonecleaner.services.AppLockService;
import com.melbeto.phonecleaner.ui.AppLockActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** J20-J24: the app lock list, lock toggles, pattern, master switch and the lock service. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("org.example.notes", "Notes");
        install("org.example.maps", new SpannableString("Maps")); // a styled label, as some apps give
        // Overlay permission is on by default so the activity opens without its permission dialog;
        // the permission test turns it off.
        ShadowSettings.setCanDrawOverlays(true);
        // Usage-stats access is allowed for this app so the service can read the foreground events
        // added through ShadowUsageStatsManager.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // The stored pattern 012 is the top row of dots, which the service tests draw to unlock.
        AppUtilsKt.setPreferenceString("KEY_PATTERN", "012");
        AppUtilsKt.setPreferenceString("KEY_PATTERN_CHANGE", "");
        // The lock starts off, so the first switch tap in the master-switch test turns it on.
        AppUtilsKt.setPreferenceBoolean("KEY_ON_OFF_LOCK_APP", false);
        // Emptying the table means no app begins locked; each test adds its own rows with lock().
        db().execSQL("DELETE FROM table_app_lock");
    }

    @Test
    public void listsAppsWithTheirLockStateAndSearchesByName() {
        // One app is locked before the activity starts, so one row must show the lock-on icon and
        // the other the lock-off icon.
        lock("Maps", "org.example.maps");
        AppLockActivity activity = start();
        assertEquals(R.drawable.ic_lock_on, lockIcon(row(activity, "Maps")));
        assertEquals(R.drawable.ic_lock_off, lockIcon(row(activity, "Notes")));

        // After search opens, typing "not" should leave only Notes; the list updates later, so the
        // test waits for the count to drop.
        tap(activity.findViewById(R.id.iv_search));
        ((EditText) activity.findViewById(R.id.edt_search)).setText("not");
        waitFor(() -> rowCount(activity) == 1);
        assertNotNull(row(activity, "Notes"));
        // Clearing the search should restore the full list, checked as more than one row.
        tap(activity.findViewById(R.id.iv_clear));
        waitFor(() -> rowCount(activity) > 1);
    }

    @Test
    public void tappingARowWritesAndRemovesItsLock() {
        AppLockActivity activity = start();
        // The first tap should add a lock row for the package, and the second tap should delete
        // it, leaving the table empty again.
        tap(row(activity, "Notes"));
        waitFor(() -> lockedPackages().contains("org.example.notes"));
        tap(row(activity, "Notes"));
        waitFor(() -> lockedPackages().isEmpty());
    }

    @Test
    public void setsUpAPatternAndChangesItThroughThePopup() {
        // With no stored pattern, the activity opens on the setup screen.
        AppUtilsKt.setPreferenceString("KEY_PATTERN", "");
        AppLockActivity activity = start();
        View setup = activity.mBinding.getRlContainerSetupPassword();
        PatternLockView pad = activity.findViewById(R.id.patter_lock_view);
        TextView prompt = activity.findViewById(R.id.tv_password);
        assertEquals(View.VISIBLE, setup.getVisibility());

        // Setup takes the pattern twice: 0-3-6-7, then a different 0-1-2 that is rejected with the
        // wrong-pattern text, then 0-3-6-7 again, which closes setup and saves "0367".
        draw(pad, 0, 3, 6, 7);
        draw(pad, 0, 1, 2);
        assertEquals(activity.getString(R.string.text_pattern_wrong), prompt.getText().toString());
        assertEquals(View.VISIBLE, setup.getVisibility());
        draw(pad, 0, 3, 6, 7);
        assertEquals(View.GONE, setup.getVisibility());
        assertEquals("0367", AppUtilsKt.getPreferenceString("KEY_PATTERN", ""));

        // Changing the pattern goes through the popup opened by the more button; the saved pattern
        // stays "0367" until the second draw of 2-4-6 confirms it.
        tap(activity.findViewById(R.id.iv_more));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_change_password));
        assertEquals(View.VISIBLE, setup.getVisibility());
        draw(pad, 2, 4, 6);
        assertEquals("0367", AppUtilsKt.getPreferenceString("KEY_PATTERN", ""));
        draw(pad, 2, 4, 6);
        assertEquals(View.GONE, setup.getVisibility());
        assertEquals("246", AppUtilsKt.getPreferenceString("KEY_PATTERN", ""));
    }

    @Test
    public void masterSwitchStartsAndStopsTheService() {
        AppLockActivity activity = start();
        // The first tap turns the lock on: a start of AppLockService is recorded and the
        // preference becomes true.
        tap(activity.findViewById(R.id.switch_on_off));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppLockService.class.getName(), started.getComponent().getClassName());
        assertTrue(AppUtilsKt.getPreferenceBoolean("KEY_ON_OFF_LOCK_APP", false));

        // The service is reported as running before the second tap, which must then stop it and
        // store false.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AppLockService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        tap(activity.findViewById(R.id.switch_on_off));
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(AppUtilsKt.getPreferenceBoolean("KEY_ON_OFF_LOCK_APP", true));
    }

    @Test
    public void permissionDialogShowsWhileOverlayIsMissing() {
        // Without overlay permission the activity shows a dialog on setup, and tapping its overlay
        // row opens the system overlay-settings screen for a result.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class).setup();
        AppLockActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.ll_permission_overlay));
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Once permission is granted, a pause and resume is expected to close the dialog.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serviceCoversALockedAppUntilTheRightPattern() {
        lock("Notes", "org.example.notes");
        // Only create runs, with no start command; the test reads the overlay view straight from
        // the service.
        ServiceController<AppLockService> controller = Robolectric.buildService(AppLockService.class).create();
        AppLockService service = controller.get();
        // A foreground event for the locked package, timed now, is what the service should notice;
        // it shows the cover some time later, hence the wait.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("org.example.notes", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        View cover = service.overlayView.findViewById(R.id.rl_container);
        try {
            waitFor(() -> cover.getVisibility() == View.VISIBLE);
            TextView name = service.overlayView.findViewById(R.id.tv_name_app);
            assertEquals("Notes", name.getText().toString());

            PatternLockView pad = service.overlayView.findViewById(R.id.pattern_lock_view);
            // The middle row 3-4-5 differs from the stored 012, so the status shows the
            // wrong-pattern text; drawing 0-1-2 then hides the cover.
            draw(pad, 3, 4, 5);
            TextView status = service.overlayView.findViewById(R.id.tv_pass_status);
            assertEquals(app.getString(R.string.text_pattern_wrong), status.getText().toString());
            draw(pad, 0, 1, 2);
            assertEquals(View.GONE, cover.getVisibility());
        } finally {
            // Destroying the service in finally tears it down even when an assertion fails.
            controller.destroy();
        }
    }

    @Test
    public void serviceCoversTheNextLockedAppAfterOneIsUnlocked() {
        lock("Notes", "org.example.notes");
        lock("Maps", "org.example.maps");
        ServiceController<AppLockService> controller = Robolectric.buildService(AppLockService.class).create();
        AppLockService service = controller.get();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addEvent("org.example.notes", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        View cover = service.overlayView.findViewById(R.id.rl_container);
        try {
            waitFor(() -> cover.getVisibility() == View.VISIBLE);
            draw(service.overlayView.findViewById(R.id.pattern_lock_view), 0, 1, 2);
            assertEquals(View.GONE, cover.getVisibility());

            // After Notes is unlocked, a foreground event for Maps must bring the cover back with
            // Maps' name, so unlocking one app does not lift the lock on the others.
            usage.addEvent("org.example.maps", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
            waitFor(() -> cover.getVisibility() == View.VISIBLE);
            TextView name = service.overlayView.findViewById(R.id.tv_name_app);
            assertEquals("Maps", name.getText().toString());
        } finally {
            controller.destroy();
        }
    }

    /**
     * Registers a fake package with the shadow package manager, giving it a label and a plain blue
     * icon so its list row has something to show.
     */
    private static void install(String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    /**
     * Opens the app's own Room database so tests can read and write table_app_lock with raw SQL.
     */
    private SupportSQLiteDatabase db() {
        return AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    }

    private void lock(String name, String packageName) {
        // is_lock is written as 1 and the id is left out, so autoGenerate assigns it.
        db().execSQL("INSERT INTO table_app_lock (app_name, packageName, is_lock) VALUES (?, ?, 1)",
                new Object[] {name, packageName});
    }

    private List<String> lockedPackages() {
        List<String> packages = new ArrayList<>();
        // try-with-resources closes the cursor once every packageName in the table has been
        // collected.
        try (Cursor cursor = db().query("SELECT packageName FROM table_app_lock")) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        }
        return packages;
    }

    /**
     * Waits until both installed apps are listed, because the list fills in after setup returns.
     */
    private static AppLockActivity start() {
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        waitFor(() -> rowCount(activity) >= 2);
        return activity;
    }


    private static int rowCount(AppLockActivity activity) {
        // Idling the main looper first lets posted list updates land before the adapter count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_app)).getAdapter().getItemCount();
    }

    private static View row(AppLockActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_app);
        // Forces a layout so the rows exist as children; only laid-out rows are searched, and a
        // missing name fails the test.
        Ui.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.tv_name_app);
            if (name.equals(nameView.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static int lockIcon(View row) {
        // Returns the resource id the lock icon was created from, for comparison with ic_lock_on
        // or ic_lock_off.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_lock)).getDrawable()).getCreatedFromResId();
    }


    /** Draws through the given dots (row * 3 + column) with one finger, then lets the pad reset. */
    private static void draw(PatternLockView pad, int... dots) {
        // A pad that was never laid out gets 600x600, so the dot centres have real coordinates.
        if (pad.getWidth() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 600, 600);
        }
        float cell = pad.getWidth() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Column is dot % 3 and row is dot / 3; on a 600 pad each cell is 200, so dot 7 (row
            // 2, column 1) is at (300, 500).
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = (dots[i] / 3 + 0.5f) * pad.getHeight() / 3f;
            // All events share one timestamp, and only the first is a down, so the pad sees one
            // continuous stroke.
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            if (i == dots.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Advancing the clock 600 ms lets the pad reset and posted callbacks run before the next
        // draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
