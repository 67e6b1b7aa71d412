package status

/**
 * Root of the view statuses a base.BaseViewModel publishes (idle, reset, message); it carries no
 * data of its own.
 */
abstract class EventTransport
