package app.subscription;

/**
 * Marker base for UI events.
 */
public abstract class UiEvent extends UiState {
    /** The app-wide event the view model forwards to base.EventSender. */
    public abstract Object getUiEvent();
}
