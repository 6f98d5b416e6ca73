package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, with Robolectric as its host: the launcher activity of the
 * manifest (through GlobalApp), Next through the tutorial, the splash, the main screen. Saves a PNG
 * of each screen under target/screens/ and prints the screens reached. Run it with
 * {@code ./build.sh -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

  @Test
  public void start() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
    Activity screen = open(launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
    // Next through the tutorial pages until another screen is started.
    Intent next = null;
    for (int page = 0; page < 10 && next == null; page++) {
      tap(screen.findViewById(R.id.btn_next));
      next = shadowOf(screen).getNextStartedActivity();
    }
    screen = open(next);
    // The splash moves on by itself once billing, the remote config and the ads have answered.
    for (int i = 0; i < 30 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    if (next != null) {
      open(next);
    }
  }

  private static Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    View root = activity.getWindow().getDecorView().getRootView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    File png = new File(dir, cls.getSimpleName() + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Reached " + cls.getSimpleName() + " -> " + png.getPath());
    return activity;
  }

}
