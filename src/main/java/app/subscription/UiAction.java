/*
 * Abstract UiState subtype that adds no members of its own.
 */
package app.subscription;

public abstract class UiAction extends UiState {
}
