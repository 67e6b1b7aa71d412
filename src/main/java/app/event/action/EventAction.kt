package app.event.action

/** The event camera's actions that PhotoActionHandler answers: dialog flags, or a paywall route. */
sealed class EventAction

/**
 * One of the three dialog-flag actions; the objects below name paywall routes.
 */
object EnableAction : EventAction()

object DisableAction : EventAction()

object ConfirmAction : EventAction()

/** A locked filter was chosen. */
object FilterAction : EventAction()

/** The per-person photo limit was reached. */
object PhotoLimitAction : EventAction()

/** The event's guest limit was reached. */
object GuestLimitAction : EventAction()
