package app.instant

/**
 * Base of the effects InstantEventViewModel.onAction takes (UpdateDuration, UpdateCustomInstant,
 * Reset). Missing from the tree; written from its subclasses.
 */
abstract class InstantEffect
