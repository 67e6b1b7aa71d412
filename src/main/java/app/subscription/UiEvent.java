package app.subscription;

/**
 * Marker base for UI events.
 */
public abstract class UiEvent extends UiState {
}
