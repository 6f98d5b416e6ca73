/*
 * Robolectric tests that open each cleaning tool from MainActivity by tapping its menu entry, then
 * rebuild the started screen from the captured intent. The main looper is advanced until that
 * screen's result panel shows, and a link on the panel is tapped to check which screen it starts.
 * setUp pauses Choreographer frames, resets preferences and registers one extra launcher app for
 * the clean and booster scans. Battery tests feed sticky ACTION_BATTERY_CHANGED broadcasts, then
 * check the receiver count across lifecycle steps and the remaining-time texts for several levels.
 * Helpers share the rule that time moves only through idle() and runUntil on the main looper.
 */
package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.runUntil;
import static com.melbeto.phonecleaner.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import com.melbeto.phonecleaner.ui.MainActivity;
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity;
import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import com.melbeto.phonecleaner.ui.VirusActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtilsKt;

/** Jobs J11-J15: each cleaning tool opened from the main menu runs to its result panel. */
@RunWith(RobolectricTestRunner.class)
public class CleaningToolsTest {
  /**
   * Shared application, used for the package manager, broadcasts, receiver counts and string
   * lookups.
   */
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Frames come only as the test advances the clock, so the endless scan-line animation of the
    // clean screen does not keep an idle looper busy.
    ShadowChoreographer.setPaused(true);
    Ui.freshPreferences();
    // One more launcher app besides this one, for the clean and booster scans.
    ResolveInfo other = new ResolveInfo();
    other.activityInfo = new ActivityInfo();
    other.activityInfo.packageName = "com.example.notes";
    other.activityInfo.name = "com.example.notes.NotesActivity";
    other.activityInfo.applicationInfo = new ApplicationInfo();
    other.activityInfo.applicationInfo.packageName = "com.example.notes";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), other);
  }

  @Test
  public void phoneCleanRunsToResultThenOpensBooster() {
    PhoneCleanActivity clean = openFromMenu(R.id.txt_clean_now, PhoneCleanActivity.class);
    runUntil(() -> isShown(clean, R.id.layout_complete));
    // The result panel can show before the percentage animation ends; 5000 ms more lets the text
    // reach "100 %".
    idle(5000);
    assertEquals("100 %", clean.binding.phoneCleanLayout.tvPercent.getText().toString());
    crossLink(clean, R.id.tv_phone_booster, PhoneBoosterActivity.class);
  }

  @Test
  public void boosterRunsToResultThenOpensClean() {
    PhoneBoosterActivity booster = openFromMenu(R.id.btnPhoneBooster, PhoneBoosterActivity.class);
    // Checked before running, so the panel is known to come from the scan and not from the first
    // layout.
    assertFalse(isShown(booster, R.id.layout_complete));
    runUntil(() -> isShown(booster, R.id.layout_complete));
    crossLink(booster, R.id.tv_clean_up, PhoneCleanActivity.class);
  }

  @Test
  public void cpuCoolerCoolsToResultAndKeepsTwoMinuteCoolDown() {
    CPUCoolerActivity cooler = openFromMenu(R.id.btnCpuCooler, CPUCoolerActivity.class);
    idle(600);
    // Time taken before the tap, so the stored next-allowed time must lie between before + 120000
    // and now + 120000, i.e. two minutes after the cool ran.
    long before = System.currentTimeMillis();
    tap(cooler.findViewById(R.id.coolbutton));
    runUntil(() -> isShown(cooler, R.id.layout_complete));
    long next = AppUtilsKt.preferences.getLong("SHARE_CPU_COOLER", 0);
    assertTrue(next >= before + 120_000 && next <= System.currentTimeMillis() + 120_000);
    crossLink(cooler, R.id.tv_save_now, BatterySaveActivity.class);

    // Within the two minutes a new visit shows the cooled state and Cool does not start again.
    CPUCoolerActivity again = Robolectric.buildActivity(CPUCoolerActivity.class).setup().get();
    assertEquals(View.GONE, again.findViewById(R.id.ic_warning).getVisibility());
    idle(600);
    tap(again.findViewById(R.id.coolbutton));
    idle(1000);
    assertEquals(app.getString(R.string.txt_good), ShadowToast.getTextOfLatestToast());
    // Tapping Cool again only shows the "good" toast; the cooling process layout stays hidden.
    assertFalse(isShown(again, R.id.rl_cpu_cooler_process));
  }

  @Test
  public void batterySaverShowsLevelAndRunsToResult() {
    // Sent before the screen opens; as a sticky broadcast it reaches the receiver as soon as that
    // receiver registers.
    setBatteryLevel(40);
    BatterySaveActivity saver = openFromMenu(R.id.btnBattery, BatterySaveActivity.class);
    runUntil(() -> "40 %".equals(saver.mBinding.layoutBatterySaver.footerText.getText().toString()));
    tap(saver.findViewById(R.id.btn_txt_normal_mode));
    runUntil(() -> isShown(saver, R.id.layout_complete));
    idle(3000);
    // The header percentage only reaches "100 %" after the extra 3000 ms.
    assertEquals("100 %", saver.mBinding.getHeaderInclude().titleText.getText().toString());
    crossLink(saver, R.id.tv_virus_detected, VirusActivity.class);
  }

  @Test
  public void batterySaverListensOnceWhileResumed() {
    var saver = Robolectric.buildActivity(BatterySaveActivity.class).setup();
    Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED);
    // Exactly one receiver once resumed; pause then resume keeps one, stop removes it, and restart
    // then resume adds back just one.
    assertEquals(1, shadowOf(app).getReceiversForIntent(changed).size());
    saver.pause().resume();
    assertEquals(1, shadowOf(app).getReceiversForIntent(changed).size());
    saver.pause().stop();
    assertEquals(0, shadowOf(app).getReceiversForIntent(changed).size());
    saver.restart().resume();
    assertEquals(1, shadowOf(app).getReceiversForIntent(changed).size());
  }

  @Test
  public void batteryTimesFollowTheLevel() {
    // Pins exact hours:minutes texts per level; minutes are not zero-padded, as "22:0" at level 40
    // shows.
    assertEquals("3:15 2:25 3:55", batteryTimes(5));
    assertEquals("8:20 9:25 22:0", batteryTimes(40));
    assertEquals("23:45 30:0 60:55", batteryTimes(100));
  }

  @Test
  public void virusScanRunsToResultThenOpensClean() {
    // Preference written before the menu opens, so the virus screen reads it when it starts.
    AppUtilsKt.setPreferenceString("KEY_HIDE_VIRUS_CLEAN", "1");
    VirusActivity virus = openFromMenu(R.id.btnVirusClean, VirusActivity.class);
    runUntil(() -> isShown(virus, R.id.layout_complete));
    crossLink(virus, R.id.tv_clean_up, PhoneCleanActivity.class);
  }

  /** Extreme, normal and ultra times (hours:minutes) shown for the given level. */
  private String batteryTimes(int level) {
    // A new screen is built for each level, so it reads the latest sticky level; e.g. level 40
    // gives "8:20 9:25 22:0".
    setBatteryLevel(level);
    BatterySaveActivity saver = Robolectric.buildActivity(BatterySaveActivity.class).setup().get();
    idle(100);
    var times = saver.mBinding.layoutBatterySaver;
    return times.getExtremeHours().getText() + ":" + times.getExtremeMinutes().getText() + " "
        + times.getNormalHours().getText() + ":" + times.getNormalMinutes().getText() + " "
        + times.getUltraHours().getText() + ":" + times.getUltraMinutes().getText();
  }

  private void setBatteryLevel(int level) {
    // Scale 100 makes the level a percentage.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
  }

  /** Taps the main menu's entry and builds the activity that it starts. */
  private <T extends Activity> T openFromMenu(int entryId, Class<T> screen) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(main.findViewById(entryId));
    return landOn(main, screen);
  }

  /** Taps a link of the result panel and checks that it opens its screen. */
  private void crossLink(Activity from, int linkId, Class<? extends Activity> screen) {
    idle(600);
    tap(from.findViewById(linkId));
    landOn(from, screen);
  }

  private <T extends Activity> T landOn(Activity from, Class<T> screen) {
    // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it, so a
    // later call sees only later starts.
    runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    // Built with the captured intent, so any extras the source put in reach the opened screen.
    T opened = Robolectric.buildActivity(screen, next).setup().get();
    assertTrue(opened.getWindow().getDecorView().isShown());
    return opened;
  }


  private static boolean isShown(Activity activity, int id) {
    View view = activity.findViewById(id);
    // False when the id is not in the layout; isShown also needs every ancestor to be visible.
    return view != null && view.isShown();
  }

  private static void idle(long millis) {
    // Moves the paused main-looper clock forward by the given time, running every task due in that
    // span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

}
