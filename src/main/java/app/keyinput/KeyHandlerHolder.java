/*
 * Keeps a seed and a KeyEventMapper built from a SeededFunction of that seed and 0, and forwards
 * reset and createOutline to it unchanged.
 */
package app.keyinput;

import app.graphics.Outline;

public final class KeyHandlerHolder implements KeyInputHandler {
  public final long seed;
  public final KeyEventMapper handler;

  public KeyHandlerHolder(long seed) {
    this.seed = seed;
    this.handler = new KeyEventMapper(new SeededFunction(seed, 0));
  }

  @Override
  public final void reset() {
    handler.reset();
  }

  @Override
  public final Outline createOutline(float size, KeyModifiers modifiers) {
    return this.handler.createOutline(size, modifiers);
  }
}
