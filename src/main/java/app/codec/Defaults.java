/*
 * Exposes one shared instance of a class with no fields or methods.
 */
package app.codec;

public final class Defaults {
    public final static Defaults INSTANCE = new Defaults();
}
