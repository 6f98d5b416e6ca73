/*
 * Checks the packaged manifest: the launcher intent, limited to this app's package, must resolve
 * to exactly one activity, the tutorial screen, and the app name string must read "Phone Cleaner".
 */
package com.melbeto.phonecleaner;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application class is used, so the manifest's own application class does not run during
 * the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {
  @Test
  public void launcherResolvesToTutorial() {
    Application app = RuntimeEnvironment.getApplication();
    // setPackage limits the query to this app, so launcher apps from other packages are not
    // counted.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    assertEquals(1, found.size());
    assertEquals("com.melbeto.phonecleaner.ui.tutorial.TutorialActivity", found.get(0).activityInfo.name);
    assertEquals("Phone Cleaner", app.getString(R.string.app_name));
  }
}
