/*
 * Immutable holder for a single int code.
 */
package app.camera2;

public final class IntWrapper {
    public final int code;

    public IntWrapper(int code) {
        this.code = code;
    }
}
