/*
 * Holds one shared BorderShape, built from 1f and 1, as DEFAULT_SHAPE.
 */
package app.keyinput;

public final class BorderDefaults {
  public static final BorderShape DEFAULT_SHAPE = new BorderShape(1f, 1);
}
