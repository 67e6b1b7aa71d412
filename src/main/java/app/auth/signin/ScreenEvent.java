/*
 * Empty abstract base type with no members; it cannot be instantiated itself.
 */
package app.auth.signin;

public abstract class ScreenEvent {
}
