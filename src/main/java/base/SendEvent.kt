/*
 * Pairs an event name with optional key-value data as an EventAction subtype.
 */
package base

data class SendEvent(val eventName: String, val data: Map<String, Any?>?) : EventAction()
