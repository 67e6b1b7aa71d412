/*
 * Empty abstract base type with no members; it cannot be instantiated directly.
 */
package app.auth.signin;

public abstract class UpdateEvent {
}
