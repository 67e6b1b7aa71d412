package app.subscription

/**
 * What SubscriptionViewModel.handleAction takes: UiState's messages (UpdateLoading, UiEvent) and
 * SubscriptionIntent's (UpdateNumberOfGuest). Missing from the tree; written from its uses.
 */
abstract class SubscriptionAction
