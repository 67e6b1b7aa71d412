package app.keyinput;

import app.graphics.ColorConstants;

/**
 * Object containing default implementations of {@link KeyInputHandler}.
 */
public final class KeyHandlerDefaults {
  /**
   * Each default holder is created once on class initialization, seeded from a color constant;
   * PRIMARY and SECONDARY differ only in seed.
   */
  public static final KeyHandlerDefaults INSTANCE = new KeyHandlerDefaults();
  /** An instance of {@link KeyInputHandler} with a seed of {@link ColorConstants#PRIMARY_COLOR}. */
  public static final KeyHandlerHolder PRIMARY = new KeyHandlerHolder(ColorConstants.PRIMARY_COLOR);
  /** An instance of {@link KeyInputHandler} with a seed of {@link ColorConstants#SECONDARY_COLOR}. */
  public static final KeyHandlerHolder SECONDARY = new KeyHandlerHolder(ColorConstants.SECONDARY_COLOR);
}
