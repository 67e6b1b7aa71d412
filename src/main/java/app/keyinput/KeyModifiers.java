/*
 * Immutable value of eight modifier flags with field-by-field equality. The masked constructor
 * forces flags off before handing them to the plain constructor.
 */
package app.keyinput;

public final class KeyModifiers {
  /**
   * 255 sets all eight mask bits, so every flag is false whatever the arguments say.
   */
  public static final KeyModifiers DEFAULT = new KeyModifiers(false, false, false, false, false, false, false, false, 255);
  public final boolean ctrl;
  public final boolean alt;
  public final boolean shift;
  public final boolean meta;
  public final boolean capsLock;
  public final boolean numLock;
  public final boolean scrollLock;
  public final boolean fn;

  public KeyModifiers(
          final boolean ctrl,
          final boolean alt,
          final boolean shift,
          final boolean meta,
          final boolean capsLock,
          final boolean numLock,
          final boolean scrollLock,
          final boolean fn
  ) {
    this.ctrl = ctrl;
    this.alt = alt;
    this.shift = shift;
    this.meta = meta;
    this.capsLock = capsLock;
    this.numLock = numLock;
    this.scrollLock = scrollLock;
    this.fn = fn;
  }

  public KeyModifiers(
          boolean ctrl,
          boolean alt,
          boolean shift,
          boolean meta,
          boolean capsLock,
          boolean numLock,
          boolean scrollLock,
          boolean fn,
          int mask
  ) {
    // Each set bit clears one flag, from 1 for ctrl up to 128 for fn; e.g. mask 5 (1+4) forces
    // ctrl and shift to false and keeps the other flags as given.
    this(
            (mask & 1) == 0 ? ctrl : false,
            (mask & 2) == 0 ? alt : false,
            (mask & 4) == 0 ? shift : false,
            (mask & 8) == 0 ? meta : false,
            (mask & 16) == 0 ? capsLock : false,
            (mask & 32) == 0 ? numLock : false,
            (mask & 64) == 0 ? scrollLock : false,
            (mask & 128) == 0 ? fn : false
    );
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Compares exact classes; the class is final, so no subclass instance can exist.
    if (other == null || KeyModifiers.class != other.getClass()) return false;
    KeyModifiers that = (KeyModifiers) other;
    if (this.ctrl != that.ctrl) return false;
    if (this.alt != that.alt) return false;
    if (this.shift != that.shift) return false;
    if (this.meta != that.meta) return false;
    if (this.capsLock != that.capsLock) return false;
    if (this.numLock != that.numLock) return false;
    if (this.scrollLock != that.scrollLock) return false;
    return this.fn == that.fn;
  }

  @Override
  public final int hashCode() {
    // Folds the flags in declaration order with multiplier 31, over the same fields that equals
    // compares, so equal values hash alike; Boolean.hashCode gives 1231 for true and 1237 for
    // false.
    int hashCode = Boolean.hashCode(ctrl);
    hashCode = hashCode * 31 + Boolean.hashCode(alt);
    hashCode = hashCode * 31 + Boolean.hashCode(shift);
    hashCode = hashCode * 31 + Boolean.hashCode(meta);
    hashCode = hashCode * 31 + Boolean.hashCode(capsLock);
    hashCode = hashCode * 31 + Boolean.hashCode(numLock);
    hashCode = hashCode * 31 + Boolean.hashCode(scrollLock);
    hashCode = hashCode * 31 + Boolean.hashCode(fn);
    return hashCode;
  }
}
