/*
 * Declares one operation that maps a shape, a size and key modifiers to a shape.
 */
package app.keyinput;

import app.graphics.Shape;

public interface ShapeTransformer {
  public Shape transform(Shape shape, float size, KeyModifiers modifiers);
}
