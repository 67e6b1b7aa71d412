package app.album

/** Actions of the scan sheet's effects (missing from the tree, written from ValidatedUrlEffect and DelayedRefreshEffect). */
sealed class ScanSheetAction

/** The scanned event was handed on. */
object ValidatedUrlAction : ScanSheetAction()

/** Still loading 10 s after the scan. */
class RefreshAction : ScanSheetAction()
