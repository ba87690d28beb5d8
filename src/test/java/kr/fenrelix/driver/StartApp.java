/*
 * Launches the app the way the launcher does and reports what ends up on screen. launch resolves
 * the package's launcher intent, drives that activity through its lifecycle and idles the main
 * looper; MainActivityTest reuses it. The start test prints the activity, the React component tag,
 * the Fabric flag and the splash layout, and main runs that test through JUnitCore without a build
 * tool's runner.
 */
package kr.fenrelix.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric as Android does, and prints what is on the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  /** The launcher activity from the manifest's MAIN/LAUNCHER filter, created, started and resumed. */
  static Activity launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // Null when no activity handles MAIN/LAUNCHER, in which case the next line throws
    // NullPointerException.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> activityClass =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup runs create, start, postCreate, resume and visible in order; passing the intent gives
    // the activity the same intent a real launch would.
    Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    // Runs tasks the lifecycle posted to the main looper, so anything shown from them exists when
    // callers inspect the activity.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    ReactActivityDelegate delegate = ((ReactActivity) activity).getReactActivityDelegate();
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("Started " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
    System.out.println("React component: " + content.getChildAt(0).getTag()
        + " (fabric: " + delegate.isFabricEnabled() + ")");
    Dialog splash = ShadowDialog.getLatestDialog();
    // getLatestDialog is null when no dialog was created during this test.
    if (splash == null || !splash.isShowing()) {
      System.out.println("Splash dialog: not showing");
    } else {
      ViewGroup splashContent = splash.findViewById(android.R.id.content);
      int layout = splashContent.getChildAt(0).getSourceLayoutResId();
      System.out.println("Splash dialog: showing " + activity.getResources().getResourceName(layout));
    }
  }

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(StartApp.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    // Exit status 1 on any failure lets a calling script detect it.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
