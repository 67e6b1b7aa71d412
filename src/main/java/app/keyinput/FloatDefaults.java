/*
 * Holds a singleton INSTANCE and a shared ComponentFactoryProvider, built from 1f, as
 * DEFAULT_WIDTH.
 */
package app.keyinput;

import app.listeners.ComponentFactoryProvider;

public final class FloatDefaults {
  public static final FloatDefaults INSTANCE = new FloatDefaults();
  public static final ComponentFactoryProvider DEFAULT_WIDTH = new ComponentFactoryProvider(1f);
}
