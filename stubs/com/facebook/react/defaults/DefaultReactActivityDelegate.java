/*
 * Stand-in for React Native's DefaultReactActivityDelegate (the host of the JavaScript app, which cannot run on the JVM).
 * A ReactActivityDelegate that keeps the new-architecture (Fabric) flag it is made with.
 */
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  private final boolean fabricEnabled;

  public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
    this.fabricEnabled = fabricEnabled;
  }

  @Override
  public boolean isFabricEnabled() {
    return fabricEnabled;
  }
}
