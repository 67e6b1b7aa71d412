/*
 * Holds a singleton INSTANCE and a shared SizeValue built from 1f.
 */
package app.keyinput;

import app.sizing.SizeValue;

public final class SizeDefaults {
  public static final SizeDefaults INSTANCE = new SizeDefaults();
  public static final SizeValue DEFAULT_SIZE = new SizeValue(1f);
}
