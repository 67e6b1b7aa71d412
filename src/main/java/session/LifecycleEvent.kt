package session

/**
 * An event link that opened the activity, as its data string.
 */
class LifecycleEvent(val uri: String)
