package app.premium

/**
 * User actions FilterViewModel.onAction takes: Purchase, UpdateArg, DismissAction (missing from
 * the tree).
 */
abstract class FilterAction
