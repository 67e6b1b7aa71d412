/*
 * Turns the event held in sessionState into a serialized navigation payload, then clears the
 * cached session. saveSession picks a destination from the event type and whether it has expired,
 * encodes either the bare EventModel or an EventAlbumModel wrapping it, and passes both to
 * D.EventTransport.navigate. Nothing happens while the state is null.
 */
package app.auth.signin

import androidx.compose.runtime.MutableState

class SessionCacheSaver(
    private val navigator: W3.ApiService,
    private val eventChannel: EventStateHolder,
    private val sessionState: MutableState<EventModel?>
) {
    /** Stores the current event for the next screen and clears the cached session. */
    fun saveSession() {
        val session = sessionState.value
        if (session != null) {
            // Whole seconds, which is the unit this comparison uses for expiredTimeInterval.
            val now = System.currentTimeMillis() / 1000
            // An expiry of 1000 against now 900 gives true, so a SHARING event goes to
            // SharingEventDestination; once now reaches 1000, every type goes to AlbumDestination.
            val isDownloadOnly = session.expiredTimeInterval > now
            val destination = when (session.type) {
                EventType.SHARING ->
                    if (isDownloadOnly) weldevex.SharingEventDestination else weldevex.AlbumDestination

                else -> if (isDownloadOnly) weldevex.EventDestination else weldevex.AlbumDestination
            }
            val payload = if (isDownloadOnly) {
                Qd.JsonProvider.json.b(EventModel.serializer(), session)
                    .toByteArray(wc.a_2.a)
            } else {
                Qd.JsonProvider.json.b(
                    EventAlbumModel.serializer(),
                    EventAlbumModel(session, null)
                ).toByteArray(wc.a_2.a)
            }
            D.EventTransport.navigate(navigator, destination, payload, false, 28)
            // The clear is sent only after navigate has been handed the payload.
            eventChannel.handleAction2(SignInAction.SessionCacheClear)
        }
    }
}
