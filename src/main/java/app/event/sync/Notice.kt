package app.event.sync

/**
 * Sent by DelayedNotifyJob when posting still runs after 30 s; the view model clears loading
 * (missing from the tree).
 */
class Notice : EventArg()
