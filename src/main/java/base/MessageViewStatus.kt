/*
 * Wraps a message text in an EventTransport, which is the type that BaseViewStatus holds.
 */
package base

import status.EventTransport

/**
 * This is not a data class, so two instances with the same text are not equal, and each new
 * message is a distinct StateFlow value.
 */
class MessageViewStatus(val message: String) : EventTransport()
