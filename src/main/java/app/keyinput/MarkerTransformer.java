/*
 * A ShapeTransformer subtype that declares no members of its own.
 */
package app.keyinput;

public interface MarkerTransformer extends ShapeTransformer {
}
