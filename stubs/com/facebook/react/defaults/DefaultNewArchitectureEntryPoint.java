/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint (the host of the JavaScript app, which cannot run on the JVM).
 * It holds whether the new architecture's renderer (Fabric) is on; nothing here turns it on.
 */
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  public static boolean fabricEnabled;

  private DefaultNewArchitectureEntryPoint() {}
}
