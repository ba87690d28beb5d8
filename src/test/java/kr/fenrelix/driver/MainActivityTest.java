/*
 * Launches the app under Robolectric and checks what it shows. Most tests start from
 * StartApp.launch, which resumes the launcher activity and idles the main looper, then inspect
 * resources, the React delegate, the content view or the latest dialog. The Fabric flag is a
 * static field shared by every test in the JVM, so the test that sets it restores it in a finally
 * block. The last test builds MainActivity directly and only creates it, so it can finish the
 * activity before looking for a splash.
 */
package kr.fenrelix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void shippedResourcesKeepTheIdsOfRJava() throws Exception {
    Activity activity = StartApp.launch();
    Resources resources = activity.getResources();
    // getResourceName maps an id back to package:type/name, so each assertion fails if an R
    // constant points at a resource other than the one of that name.
    assertEquals("kr.fenrelix.driver:layout/launch_screen", resources.getResourceName(R.layout.launch_screen));
    assertEquals("kr.fenrelix.driver:mipmap/ic_launcher", resources.getResourceName(R.mipmap.ic_launcher));
    assertEquals("kr.fenrelix.driver:mipmap/ic_launcher_round", resources.getResourceName(R.mipmap.ic_launcher_round));
    assertEquals("kr.fenrelix.driver:mipmap/launch_screen", resources.getResourceName(R.mipmap.launch_screen));
    assertEquals("kr.fenrelix.driver:string/app_name", resources.getResourceName(R.string.app_name));
    assertEquals("kr.fenrelix.driver:style/AppTheme", resources.getResourceName(R.style.AppTheme));

    PackageManager packageManager = activity.getPackageManager();
    // Flag 0 asks for no extra metadata; loadLabel gives the label the package manager resolves
    // for the launched component.
    CharSequence label = packageManager.getActivityInfo(activity.getComponentName(), 0).loadLabel(packageManager);
    assertEquals(activity.getString(R.string.app_name), label.toString());
  }

  @Test
  public void launcherStartsTheChabotappComponentWithTheFabricFlag() throws Exception {
    DefaultNewArchitectureEntryPoint.fabricEnabled = true;
    try {
      Activity activity = StartApp.launch();
      assertEquals(MainActivity.class, activity.getClass());
      ReactActivityDelegate delegate = ((ReactActivity) activity).getReactActivityDelegate();
      assertEquals("chabotapp", delegate.getMainComponentName());
      assertTrue(delegate.isFabricEnabled());
      ViewGroup content = activity.findViewById(android.R.id.content);
      // The delegate's onCreate sets a root view as the content, so it is the content frame's
      // first child and carries the component name as its tag.
      assertEquals("chabotapp", content.getChildAt(0).getTag());
    } finally {
      // Reset to false so later tests, which share this static field, see Fabric off again even
      // when an assertion above fails.
      DefaultNewArchitectureEntryPoint.fabricEnabled = false;
    }
  }

  @Test
  public void splashShowsLaunchScreenFullScreenAndCannotBeCancelled() throws Exception {
    StartApp.launch();
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());
    assertFalse(shadowOf(splash).isCancelable());
    int flags = splash.getWindow().getAttributes().flags;
    // A masked result of 0 would mean the flag bit is clear.
    assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    // The content frame's first child is the root of the layout set on the dialog.
    View launchScreen = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(R.layout.launch_screen, launchScreen.getSourceLayoutResId());
    ImageView image = (ImageView) launchScreen;
    // Robolectric's drawable shadow records the resource id the drawable was loaded from.
    assertEquals(R.mipmap.launch_screen, shadowOf(image.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void splashIsNotShownWhenTheActivityIsFinishing() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    controller.get().finish();
    // Idling runs anything queued on the main looper, so a dialog shown from a posted task would
    // still be seen before the null check.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowDialog.getLatestDialog());
  }
}
