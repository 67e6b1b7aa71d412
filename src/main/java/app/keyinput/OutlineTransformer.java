/*
 * A ShapeTransformer subtype exposing SizeDefaults.INSTANCE as its DEFAULTS constant.
 */
package app.keyinput;

public interface OutlineTransformer extends ShapeTransformer {
  public static final SizeDefaults DEFAULTS = SizeDefaults.INSTANCE;
}
