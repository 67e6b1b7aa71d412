package base

import status.EventTransport

/**
 * Set by resetStatus to clear whatever status was shown.
 */
object ResetViewStatus : EventTransport()
