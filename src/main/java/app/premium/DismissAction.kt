package app.premium

/**
 * The purchase dialog was dismissed, by the user or by AutoHideTimer (missing from the tree).
 */
class DismissAction : FilterAction()
