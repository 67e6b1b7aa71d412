package app.base

/**
 * Marker base for screen state classes.
 */
abstract class UiState
