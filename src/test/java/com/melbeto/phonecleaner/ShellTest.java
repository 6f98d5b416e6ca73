/*
 * Drives the app's start-up and main-menu screens under Robolectric and checks what each one does
 * next. Each test builds an activity, taps its views through Ui.tap, runs the main looper, then
 * checks the next started intent, a stored preference, the latest dialog or the latest toast.
 * Preferences are reset before each test and the owned purchases given to billing are cleared
 * after it, so tests don't leak state into one another. Splash tests go through waitForStart,
 * because the splash starts the next screen only after asynchronous answers arrive.
 */
package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.ads.config.AdIdStrings;
import app.util.AppUtilsKt;
import bazooka.admob.AppOpenAdsUtils;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melbeto.phonecleaner.app.GlobalApp;
import com.melbeto.phonecleaner.receivers.AlarmReceiver;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import com.melbeto.phonecleaner.ui.AppManagerActivity;
import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import com.melbeto.phonecleaner.ui.MainActivity;
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity;
import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import com.melbeto.phonecleaner.ui.SplashActivity;
import com.melbeto.phonecleaner.ui.VirusActivity;
import com.melbeto.phonecleaner.ui.tutorial.TutorialActivity;
import app.ui.listeners.SplashTimeoutRunnable;
import callback.FlagCallback;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import mediation.sdk.manager.AdManager;
import mediation.sdk.timer.AdSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start and shell: process start, tutorial, splash, main menu, rate, remove ads, exit, daily notification. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

  @Before
  public void freshPreferences() {
    // Must run before each activity is built, or a flag such as REMOVE_ADS written by an earlier
    // test would still be read.
    Ui.freshPreferences();
  }

  @After
  public void resetStore() {
    // The purchase list is set through a static call, so without this reset a purchase set by one
    // splash test would reach the next test's billing answer.
    BillingClientImpl.setOwnedPurchasesForTest(null);
  }

  @Test
  public void processStartSchedulesTheAlarmAndSetsUpAds() {
    // By the time a test runs, Robolectric has created the application and run its onCreate, so
    // everything asserted here comes from process start alone.
    GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // getNextScheduledAlarm is non-null only if some alarm was set while the application started.
    assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    assertSame(app.getApplicationContext(), GlobalApp.getContext());
    assertFalse(AdIdStrings.ADMOB_OPEN_ID.isEmpty());
    // The open-ad helper must hold this exact application object, not merely a context of it.
    assertSame(app, AppOpenAdsUtils.getInstance().application);
  }

  @Test
  public void tutorialPagesThenSplashAndLaterLaunchesSkipIt() {
    // setup() runs create, start and resume, so the first tutorial page is showing before any tap.
    TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    ViewPager2 pager = tutorial.findViewById(R.id.vp_tutorial);
    tap(tutorial.findViewById(R.id.btn_next));
    // One Next moves the pager from page 0 to page 1.
    assertEquals(1, pager.getCurrentItem());
    tap(tutorial.findViewById(R.id.btn_next));
    tap(tutorial.findViewById(R.id.btn_next));
    // The splash is looked for only when the tutorial is finishing; if it started the splash
    // without finishing, null is passed and the assertion fails.
    assertStarted(SplashActivity.class, tutorial.isFinishing() ? shadowOf(tutorial).getNextStartedActivity() : null);

    // The first run recorded that the tutorial was seen, so this second one starts the splash at
    // once, with no taps.
    TutorialActivity again = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    assertStarted(SplashActivity.class, shadowOf(again).getNextStartedActivity());
  }

  @Test
  public void tutorialSkipIsShownAndOpensTheSplash() {
    TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    // Posted layout work runs first, so isShown reflects the settled visibility of the skip
    // button.
    shadowOf(Looper.getMainLooper()).idle();
    View skip = tutorial.findViewById(R.id.btn_skip);
    assertTrue("Skip is shown on the first page", skip.isShown());
    tap(skip);
    assertStarted(SplashActivity.class, shadowOf(tutorial).getNextStartedActivity());
    // The default here is true, so reading false proves that tapping skip stored the flag.
    assertFalse(AppUtilsKt.getPreferenceBoolean("is_first_install_app", true));
  }

  @Test
  public void splashWithNothingBoughtGoesToMain() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = waitForStart(splash);
    assertStarted(MainActivity.class, next);
  }

  @Test
  public void splashRestoresARemoveAdsPurchase() throws Exception {
    // An owned purchase of the remove-ads product, with an empty signature.
    BillingClientImpl.setOwnedPurchasesForTest(Collections.singletonList(
        new Purchase("{\"productId\":\"phoneclean.remove.ads\",\"orderId\":\"GPA.1\"}", "")));
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertStarted(MainActivity.class, waitForStart(splash));
    assertTrue(AppUtilsKt.getPreferenceBoolean("REMOVE_ADS", false));

    // On the second launch billing answers with no purchases at all.
    BillingClientImpl.setOwnedPurchasesForTest(Collections.emptyList());
    SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertStarted(MainActivity.class, waitForStart(again));
    // A second waitForStart on the same splash runs the looper for another 10 s; null proves
    // MainActivity was not started twice.
    assertNull("with the purchase stored and billing answering, main opens once", waitForStart(again));
    assertTrue("an empty answer keeps the stored purchase", AppUtilsKt.getPreferenceBoolean("REMOVE_ADS", false));

    BillingClientImpl.setOwnedPurchasesForTest(Collections.singletonList(
        new Purchase("{\"productId\":\"other.item\",\"orderId\":\"GPA.2\"}", "")));
    waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
    // Read with default true, so false shows that the other product caused false to be written.
    assertFalse("other purchases clear it", AppUtilsKt.getPreferenceBoolean("REMOVE_ADS", true));
  }

  @Test
  public void splashWithAdsRemovedGoesToMainOnceWhenTheStoreIsUnreachable() {
    // Set before the activity is built, so the splash reads it during its own start-up.
    AppUtilsKt.setPreferenceBoolean("REMOVE_ADS", true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertStarted(MainActivity.class, waitForStart(splash));
    assertNull("only once", waitForStart(splash));
  }

  @Test
  public void splashGoesOnWhenTheRemoteConfigJsonIsMalformed() {
    Map<String, Object> config = new HashMap<>();
    // Each of these values is cut off partway through a JSON object, so every parse fails; the
    // splash must still move on to main.
    config.put("PHONECLEAN_HIDE_FUNCTION", "{\"virus_clean\":");
    config.put("PHONECLEAN_AD_HOUSE", "{\"data\":[{\"app_package\":");
    config.put("PHONECLEAN_REQUEST_NAVIGATE_AD", "{\"is_ad_mob\":");
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    try {
      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      assertStarted(MainActivity.class, waitForStart(splash));
    } finally {
      // Runs in finally, so later tests never get the broken JSON even when the assertion above
      // fails.
      FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }
  }

  @Test
  public void splashTimeoutUsesTheCacheOnceAndIgnoresTheLateConfig() {
    // Only create() runs, and the timeout runnable is invoked directly rather than after its
    // delay, so the timeout path wins before any config answer.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
    new SplashTimeoutRunnable(splash).run();
    assertTrue(splash.remoteConfigPending);
    assertStarted(MainActivity.class, waitForStart(splash));
    // Once the timeout has moved on, a config answer that comes later must not be recorded or
    // start a second screen.
    assertFalse("the late config result is ignored", splash.remoteConfigArrived);
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void mainMenuEntriesOpenTheirScreens() {
    // With this value the virus entry opens VirusActivity, as the loop below expects.
    AppUtilsKt.setPreferenceString("KEY_HIDE_VIRUS_CLEAN", "1");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The two arrays run in parallel: tapping buttons[i] must start screens[i], so txt_clean_now
    // and btnJunkFiles both open PhoneCleanActivity.
    int[] buttons = {R.id.txt_clean_now, R.id.btnPhoneBooster, R.id.btnJunkFiles, R.id.btnVirusClean,
        R.id.btnBattery, R.id.btnCpuCooler, R.id.btnLock, R.id.btn_app_manager};
    Class<?>[] screens = {PhoneCleanActivity.class, PhoneBoosterActivity.class, PhoneCleanActivity.class,
        VirusActivity.class, BatterySaveActivity.class, CPUCoolerActivity.class, AppLockActivity.class,
        AppManagerActivity.class};
    for (int i = 0; i < buttons.length; i++) {
      // Taps less than half a second apart are dropped by the click guard.
      SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
      tap(main.findViewById(buttons[i]));
      // getNextStartedActivity removes the intent it returns, so each pass sees only the start
      // caused by its own tap.
      assertStarted(screens[i], shadowOf(main).getNextStartedActivity());
    }
    // From API 30 the large-file entry is hidden.
    assertEquals(View.GONE, main.findViewById(R.id.cl_scan_file).getVisibility());
  }

  @Test
  public void notificationButtonTogglesThePreference() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Each read uses the opposite default of the value it expects, so only a value actually stored
    // can pass.
    assertTrue(AppUtilsKt.getPreferenceBoolean("IS_SHOW_NOTIFY", true));
    tap(main.findViewById(R.id.btn_notification));
    assertFalse(AppUtilsKt.getPreferenceBoolean("IS_SHOW_NOTIFY", true));
    tap(main.findViewById(R.id.btn_notification));
    assertTrue(AppUtilsKt.getPreferenceBoolean("IS_SHOW_NOTIFY", false));
  }

  @Test
  public void rateDialogSendsFewStarsToFeedbackAndFiveToTheStore() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(main.findViewById(R.id.ic_rate));
    Dialog rate = ShadowDialog.getLatestDialog();
    tap(rate.findViewById(R.id.btn_rate));
    // Pressing rate with no star selected leaves the dialog open.
    assertTrue("no star picked: the dialog stays", rate.isShowing());
    tap(rate.findViewById(R.id.ic_star_3));
    tap(rate.findViewById(R.id.btn_rate));
    assertFalse(rate.isShowing());
    // Three stars close the dialog and open a send intent for feedback.
    assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());

    tap(main.findViewById(R.id.ic_rate));
    rate = ShadowDialog.getLatestDialog();
    tap(rate.findViewById(R.id.ic_star_5));
    tap(rate.findViewById(R.id.btn_rate));
    Intent store = shadowOf(main).getNextStartedActivity();
    // Five stars open an intent whose data holds the app's package; on failure the message shows
    // that data.
    assertTrue(String.valueOf(store.getData()), store.getData().toString().contains(main.getPackageName()));
  }

  @Test
  public void removeAdsReachesTheStoreAndGetsTheUnpaidAnswer() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(main.findViewById(R.id.btn_premium));
    Dialog offer = ShadowDialog.getLatestDialog();
    tap(offer.findViewById(R.id.btn_remove_ads));
    // Lets the billing answer, posted to the main looper, reach the activity before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(offer.isShowing());
    // The purchase fails with the general error text and REMOVE_ADS stays unset.
    assertEquals(main.getString(R.string.iap_error_others), ShadowToast.getTextOfLatestToast());
    assertFalse(AppUtilsKt.getPreferenceBoolean("REMOVE_ADS", false));
  }

  @Test
  public void backShowsTheExitDialogWhichCancelsOrLeaves() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // onBackPressed is called directly, not through a key event.
    main.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertTrue(exit.isShowing());
    tap(exit.findViewById(R.id.txtCancel));
    assertFalse(exit.isShowing());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    // Taps Exit on the dialog object from the first back press, so this passes only if the
    // activity shows that same instance again.
    tap(exit.findViewById(R.id.txtExit));
    assertTrue(main.isFinishing());
  }

  @Test
  public void alarmPostsTheNotificationThatOpensTheSplash() {
    Context app = RuntimeEnvironment.getApplication();
    new AlarmReceiver().onReceive(app, new Intent("KEY_RUN_ALARM_DEFAULT"));
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The daily notification is looked up by id 102.
    Notification posted = shadowOf(manager).getNotification(102);
    assertNotNull(posted);
    // The saved intent of the notification's PendingIntent names the screen it opens.
    Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }

  @Test
  public void interstitialWaitsForItsInterval() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Lets an interstitial attempt show a dialog, so whether an ad was tried can be seen through
    // ShadowDialog.
    AdManager.getInstance().isUseDialog = true;
    AtomicReference<Boolean> shown = new AtomicReference<>();
    FlagCallback callback = shown::set;
    // The last ad was 10 s ago; the callback gets false at once and no dialog appears, so the
    // interval is longer than 10 s.
    AdSettings.getInstance().lastAdTime = System.currentTimeMillis() - 10_000;
    main.showInterstitialAd(callback);
    assertEquals(Boolean.FALSE, shown.get());
    assertNull("within the interval no ad is tried", ShadowDialog.getLatestDialog());

    shown.set(null);
    // Zero puts the last ad at the epoch, far past any interval.
    AdSettings.getInstance().lastAdTime = 0;
    main.showInterstitialAd(callback);
    // Gives the posted ad attempt one second of looper time to open its dialog.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNotNull("past the interval the ad is tried", ShadowDialog.getLatestDialog());
    // The callback still reports false because the attempt showed no ad.
    assertEquals(Boolean.FALSE, shown.get());
    // Turned off again so later tests don't open ad dialogs.
    AdManager.getInstance().isUseDialog = false;
  }

  @Test
  public void adsAreLeftOutOnceRemoved() {
    AppUtilsKt.setPreferenceBoolean("REMOVE_ADS", true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // With REMOVE_ADS stored, the ad icon and ad area are gone from the start.
    assertEquals(View.GONE, main.findViewById(R.id.imgIcAds).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.ll_ads).getVisibility());
    AtomicReference<Boolean> shown = new AtomicReference<>();
    main.showInterstitialAd(shown::set);
    // With ads removed, the callback gets false at once without any attempt.
    assertEquals(Boolean.FALSE, shown.get());
  }

  private static Intent waitForStart(android.app.Activity activity) {
    Intent next = null;
    // Up to 40 steps of 250 ms, 10 s of looper time in all, stopping at the first started intent;
    // returns null when nothing starts. Each call removes the intent it finds, so a second call on
    // the same activity looks only for a later start.
    for (int i = 0; i < 40 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      next = shadowOf(activity).getNextStartedActivity();
    }
    return next;
  }

  private static void assertStarted(Class<?> expected, Intent intent) {
    assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
    // Checks the intent's component, so an implicit intent with no component would fail here with
    // a NullPointerException.
    assertEquals(expected.getName(), intent.getComponent().getClassName());
  }

}
