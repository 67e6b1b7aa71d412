package app.event

/** Told to the event view model once the scheduled event has gone on to the guest-number screen. */
object ScheduleSent : ViewAction()
