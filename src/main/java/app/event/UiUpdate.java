/*
 * Stateless base type for UI updates, extended by UpdateLoading.
 */
package app.event;

public abstract class UiUpdate {
}
