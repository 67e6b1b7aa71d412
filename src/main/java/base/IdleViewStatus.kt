package base

import status.EventTransport

/**
 * Nothing to show: the status a view model starts with and returns to before a new message.
 */
object IdleViewStatus : EventTransport()
