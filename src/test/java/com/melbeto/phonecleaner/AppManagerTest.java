/*
 * Robolectric tests for the installed-apps screen: before each test, two fake packages with fixed
 * labels and update times are installed into the shadow package manager, with the default time
 * zone forced to UTC. Each test starts AppManagerActivity, waits for its RecyclerView to hold at
 * least the two packages, and finds rows by the name text they show. The tests check the formatted
 * update dates, a row for a styled label, and the stop flow: row menu, popup entry, confirm
 * dialog, then a toast. After that flow, the clean button must start PhoneCleanActivity. The
 * @After method puts back the zone saved in @Before.
 */
package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.tap;
import static com.melbeto.phonecleaner.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.phonecleaner.ui.AppManagerActivity;
import com.melbeto.phonecleaner.ui.PhoneCleanActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J18 and J19: the installed apps listed, and stopping one. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private TimeZone zone;

    @Before
    public void installApps() {
        zone = TimeZone.getDefault();
        // Update dates are formatted in the default zone, so UTC keeps the expected texts fixed on
        // any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // 1_600_000_000_000 ms is 2020-09-13 12:26:40 UTC, and 1_500_000_000_000 ms is 2017-07-14
        // 02:40:00 UTC.
        install("org.example.notes", "Notes", 1_600_000_000_000L);
        install("org.example.maps", "Maps", 1_500_000_000_000L);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void listsInstalledAppsWithNameAndDate() throws Exception {
        AppManagerActivity activity = start();
        View notes = row(activity, "Notes");
        // Format is month/day/year hour:minute, so the 40 seconds of the Notes time are dropped.
        assertEquals("09/13/2020 12:26", ((TextView) notes.findViewById(R.id.txt_date_app)).getText().toString());
        assertEquals("07/14/2017 02:40", ((TextView) row(activity, "Maps").findViewById(R.id.txt_date_app)).getText().toString());
    }

    @Test
    public void listsAnAppWithAStyledLabel() throws Exception {
        // Label given as a SpannableString rather than a String; the only check is that a row
        // whose text reads "Styled" exists.
        install("org.example.styled", new SpannableString("Styled"), 1_600_000_000_000L);
        row(start(), "Styled");
    }

    @Test
    public void stopsAnAppFromItsRowMenu() throws Exception {
        AppManagerActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list_app);
        // Item count taken before stopping, so the test can check that exactly one row goes away.
        int count = list.getAdapter().getItemCount();
        // Order matters: the menu icon opens activity.popupWindow, its stop entry opens the
        // dialog, and the dialog's OK button confirms.
        row(activity, "Notes").findViewById(R.id.ic_menu).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.txt_stop_app).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_delete));
        // Runs the work queued on the main looper, so the list and toast are updated before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(findRow(list, "Notes"));
        assertEquals(activity.getString(R.string.txt_pause) + " Notes", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.fbClean));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneCleanActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Application label comes from nonLocalizedLabel; an icon is set too, so each row has an icon
     * to load.
     */
    private static void install(String packageName, CharSequence label, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    private static AppManagerActivity start() throws InterruptedException {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_app);
        // The list may still be empty when setup() returns, so this waits for the two rows
        // installed in @Before.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        return activity;
    }

    private static View row(AppManagerActivity activity, String name) {
        View row = findRow(activity.findViewById(R.id.list_app), name);
        assertNotNull("no row for " + name, row);
        return row;
    }

    private static View findRow(RecyclerView list, String name) {
        // Lays the list out first so its children exist; only attached child views are searched,
        // and null is returned when no name matches.
        Ui.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.txt_name_app);
            if (name.equals(nameView.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

}
