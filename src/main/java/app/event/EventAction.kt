package app.event

/**
 * Events handled by EventViewModel.handleAction.
 */
abstract class EventAction

/** Sets the form's loading flag. */
data class LoadingState(val bool: Boolean) : EventAction()

/** Sets the form's loading flag (the same flag as LoadingState). */
data class LoadingFlag(val bool: Boolean) : EventAction()
