package base

import status.EventTransport

/**
 * Data class, so equality and compareAndSet compare the wrapped status.
 */
data class BaseViewStatus(val viewStatus: EventTransport)
