/*
 * Holds a singleton INSTANCE and a shared LayoutLimit built from 10.
 */
package app.keyinput;

import app.layout.LayoutLimit;

public final class LayoutDefaults {
  public static final LayoutDefaults INSTANCE = new LayoutDefaults();
  public static final LayoutLimit DEFAULT_MAX = new LayoutLimit(10);
}
