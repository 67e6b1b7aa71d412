/*
 * Uses one function for two jobs: given a float size it must return an Outline, and given an
 * InputKeyEvent it must return a Boolean, since both results are cast. mapKeyCode tries, in order,
 * the function-guarded shift and shortcut tables, a Ctrl cutoff, then the plain shifted or
 * unshifted key tables, and returns 0 when nothing matches.
 */
package app.keyinput;

import android.view.KeyEvent;

import app.encoding.Encoder;
import app.events.InputKeyEvent;
import app.events.KeyEvents;
import app.events.Keys;
import app.graphics.Outline;
import app.input.KeyCodes;
import app.input.KeyMapping;
import app.input.UploadUriTask;
import kotlin.jvm.functions.Function1;

/**
 * A {@link KeyInputHandler} and {@link KeyMapping} backed by a single function.
 */
public final class KeyEventMapper implements KeyInputHandler, KeyMapping {
  /**
   * Called by both createOutline and mapKeyCode, so its result type depends on the argument
   * passed.
   */
  public final Function1 onKey;

  public KeyEventMapper() {
    this.onKey = UploadUriTask.INSTANCE;
  }

  public KeyEventMapper(final SeededFunction onKey) {
    this.onKey = onKey;
  }

  @Override
  public void reset() {
    // Only touches the enum so that its class is initialized.
    HandlerMode.values();
  }

  @Override
  public Outline createOutline(float size, KeyModifiers modifiers) {
    // The float is boxed before the call; a result that is not an Outline throws
    // ClassCastException.
    return (Outline) this.onKey.invoke(size);
  }

  @Override
  public int mapKeyCode(final KeyEvent keyEvent) {
    // The function runs before isShiftPressed, so it is called even without Shift, and called
    // again by the next test when this one fails. With Shift and a true result, only SHORTCUT_46
    // gives 47; anything else returns 0 here without trying the later tables.
    if ((Boolean) onKey.invoke(new InputKeyEvent(keyEvent)) && keyEvent.isShiftPressed()) {
      long key = Encoder.keyFromCode(keyEvent.getKeyCode());
      return (Keys.matches(key, KeyCodes.SHORTCUT_46)) ? 47 : 0;
    }

    if ((Boolean) onKey.invoke(new InputKeyEvent(keyEvent))) {
      // This branch uses KeyEvents.keyOf, while the other branches derive the key from the raw key
      // code with Encoder.keyFromCode.
      long key = KeyEvents.keyOf(keyEvent);
      // First match wins; SHORTCUT_17 and SHORTCUT_17_SHIFT_18 both give 17 here, though
      // SHORTCUT_17_SHIFT_18 gives 18 in the shifted table.
      return (Keys.matches(key, KeyCodes.SHORTCUT_17) || Keys.matches(key, KeyCodes.SHORTCUT_17_SHIFT_18)) ? 17 : (Keys.matches(key, KeyCodes.SHORTCUT_18)) ? 18 : ((Keys.matches(key, KeyCodes.SHORTCUT_19)) ? 19 : ((Keys.matches(key, KeyCodes.SHORTCUT_26)) ? 26 : ((Keys.matches(key, KeyCodes.SHORTCUT_47)) ? 47 : ((Keys.matches(key, KeyCodes.SHORTCUT_46)) ? 46 : 0))));
    }
    // Ctrl combinations that the function did not accept map to 0.
    if (keyEvent.isCtrlPressed()) {
      return 0;
    }

    if (keyEvent.isShiftPressed()) {
      long key = Encoder.keyFromCode(keyEvent.getKeyCode());
      // Shifted table; e.g. KEY_1 gives 27 here where the unshifted table gives 1.
      return (Keys.matches(key, KeyCodes.KEY_1)) ? 27 : ((Keys.matches(key, KeyCodes.KEY_2)) ? 28 : ((Keys.matches(key, KeyCodes.KEY_11)) ? 29 : ((Keys.matches(key, KeyCodes.KEY_12)) ? 30 : ((Keys.matches(key, KeyCodes.KEY_13)) ? 31 : ((Keys.matches(key, KeyCodes.KEY_14)) ? 32 : ((Keys.matches(key, KeyCodes.KEY_7)) ? 39 : ((Keys.matches(key, KeyCodes.KEY_8)) ? 40 : ((Keys.matches(key, KeyCodes.SHORTCUT_17_SHIFT_18)) ? 18 : 0))))))));
    } else {
      long key = Encoder.keyFromCode(keyEvent.getKeyCode());
      return (Keys.matches(key, KeyCodes.KEY_1)) ? 1 : ((Keys.matches(key, KeyCodes.KEY_2)) ? 2 : ((Keys.matches(key, KeyCodes.KEY_11)) ? 11 : ((Keys.matches(key, KeyCodes.KEY_12)) ? 12 : ((Keys.matches(key, KeyCodes.KEY_13)) ? 13 : ((Keys.matches(key, KeyCodes.KEY_14)) ? 14 : ((Keys.matches(key, KeyCodes.KEY_7)) ? 7 : ((Keys.matches(key, KeyCodes.KEY_8)) ? 8 : ((Keys.matches(key, KeyCodes.KEY_44)) ? 44 : ((Keys.matches(key, KeyCodes.KEY_20)) ? 20 : ((Keys.matches(key, KeyCodes.KEY_21)) ? 21 : ((Keys.matches(key, KeyCodes.KEY_18)) ? 18 : ((Keys.matches(key, KeyCodes.KEY_19)) ? 19 : ((Keys.matches(key, KeyCodes.KEY_17)) ? 17 : ((Keys.matches(key, KeyCodes.KEY_45)) ? 45 : 0))))))))))))));
    }
  }
}
