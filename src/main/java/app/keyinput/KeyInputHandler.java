/*
 * Contract to reset and to build an Outline from a length and modifiers, with KeyHandlerDefaults
 * exposed.
 */
package app.keyinput;

import app.graphics.Outline;

public interface KeyInputHandler {
  public static final KeyHandlerDefaults DEFAULTS = KeyHandlerDefaults.INSTANCE;

  public void reset();

  public Outline createOutline(float length, KeyModifiers container);
}
