/*
 * Stand-in for React Native's ReactActivityDelegate (the host of the JavaScript app, which cannot run on the JVM).
 * Its onCreate loads the component into the activity: a plain root view, tagged with the component's name.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mMainComponentName;
  }

  public boolean isFabricEnabled() {
    return false;
  }

  public void onCreate(Bundle savedInstanceState) {
    FrameLayout rootView = new FrameLayout(mActivity);
    rootView.setTag(mMainComponentName);
    mActivity.setContentView(rootView);
  }
}
