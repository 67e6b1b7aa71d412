package event

/**
 * Root of the app-wide UI events sent through base.EventSender (add, update, delete an event...).
 */
abstract class UiEvent
