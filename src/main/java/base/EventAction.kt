package base

/**
 * Analytics actions the screens hand to their logging callback: a named event or a screen view.
 */
sealed class EventAction
