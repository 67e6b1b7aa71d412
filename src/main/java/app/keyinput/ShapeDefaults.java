/*
 * Holds one shared BorderDefaults instance as the DEFAULT_STYLE constant.
 */
package app.keyinput;

public final class ShapeDefaults {
  public static final BorderDefaults DEFAULT_STYLE = new BorderDefaults();
}
