package app.event.sync

/**
 * Store events StoreViewModel.handleStoreEvent takes: Purchase, UpdateArg, Notice (missing from
 * the tree).
 */
abstract class EventArg
