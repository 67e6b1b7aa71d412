package app.event.sync

/**
 * Events StoreViewModel.handleAction takes (missing from the tree).
 */
abstract class ViewModelArg
