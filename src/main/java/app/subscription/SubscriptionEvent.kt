package app.subscription

/**
 * What SubscriptionViewModel.onAction takes: InitArg, Purchase, UpdateEventModel, ReloadEvent and
 * SyncEvent. Missing from the tree; written from its subclasses.
 */
abstract class SubscriptionEvent
