package com.melbeto.phonecleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.util.AppUtilsKt;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user does: tap, wait, and a fresh start. */
final class Ui {
  private Ui() {
  }

  /** A finger down and up on the view, as the app's touch handler takes a tap. */
  static void tap(View view) {
    assertTrue(view != null);
    shadowOf(Looper.getMainLooper()).idle();
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs what the main looper holds, giving worker threads real time too, until the condition holds. */
  static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      pause(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Runs the main looper in 50 ms steps of its clock, giving worker threads real time too, until
   * the condition holds (at most about 150 s of looper time).
   */
  static void runUntil(BooleanSupplier condition) {
    for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      pause(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  private static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Lays a list out on a tall screen, so that every row it holds is bound. */
  static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 6000);
  }

  /** The app keeps its preferences in a static field, which outlives each test's application. */
  static void freshPreferences() {
    AppUtilsKt.preferences = null;
    AppUtilsKt.initPreferences(RuntimeEnvironment.getApplication());
  }
}
