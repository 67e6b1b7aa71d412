package app.event

/**
 * Events handled by EventViewModel.handleAction.
 */
typealias EventAction = UiUpdate

/** Sets the form's loading flag. */
data class LoadingState(val bool: Boolean) : EventAction()

/** Sets the form's loading flag (the same flag as LoadingState). */
data class LoadingFlag(val bool: Boolean) : EventAction()
