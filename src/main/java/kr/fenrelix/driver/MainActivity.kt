/*
 * Hosts the React Native app in one Android activity, showing a splash screen before building the
 * delegate that loads the JavaScript component "chabotapp".
 */
package kr.fenrelix.driver

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import org.devio.rn.splashscreen.SplashScreen

class MainActivity : ReactActivity() {
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // The splash is shown while the delegate is still being created, so it covers React startup.
    SplashScreen.show(this, true)
    // Fabric rendering follows the default new-architecture entry point's flag.
    return DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
  }

  override fun getMainComponentName(): String = "chabotapp"
}
