/*
 * Robolectric tests that launch MainActivity to check its label and themes, and walk R's nested
 * classes to match each constant against packaged resources.
 */
package com.ixrotor.ardents;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void startsUnderTheSplashThemeAndGoesOnUnderAppTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
    assertEquals("ardents", info.loadLabel(activity.getPackageManager()).toString());
    // The manifest keeps the splash theme; setTheme in onCreate changes only the running activity.
    assertEquals(R.style.Theme_App_SplashScreen, info.getThemeResource());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue primary = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
    // With true, references are followed, so data holds the final color value.
    assertEquals(activity.getColor(R.color.colorPrimary), primary.data);
  }

  @Test
  public void everyIdOfRNamesItsPackedResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Fields are static, so null serves as the receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Dots in entry names appear as underscores in R, so Theme.App.SplashScreen maps to
        // Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        ids++;
      }
    }
    // The fixed count catches any added or removed id.
    assertEquals(63, ids);
  }
}
