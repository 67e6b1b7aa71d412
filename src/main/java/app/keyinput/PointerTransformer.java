/*
 * A ShapeTransformer subtype exposing LayoutDefaults.INSTANCE as its DEFAULTS constant.
 */
package app.keyinput;

public interface PointerTransformer extends ShapeTransformer {
  public static final LayoutDefaults DEFAULTS = LayoutDefaults.INSTANCE;
}
