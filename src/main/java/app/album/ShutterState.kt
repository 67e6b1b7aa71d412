package app.album

/**
 * Base of the scanner callbacks AlbumViewModel.handleScanAction takes (ShutterStart, ShutterStop,
 * ValidateEvent).
 */
abstract class ShutterState

/** The scanner started. */
object ShutterStart : ShutterState()

/** The scanner stopped. */
object ShutterStop : ShutterState()
