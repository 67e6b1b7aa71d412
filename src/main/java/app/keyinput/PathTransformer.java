/*
 * A ShapeTransformer subtype exposing FloatDefaults.INSTANCE as its DEFAULT_VALUE constant.
 */
package app.keyinput;

public interface PathTransformer extends ShapeTransformer {
  public static final FloatDefaults DEFAULT_VALUE = FloatDefaults.INSTANCE;
}
