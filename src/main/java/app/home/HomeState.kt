package app.home

import app.base.UiState as ComposeBase
import app.event.model.EventModel

// --- State ---
data class HomeState (
    val isFirstOpen: Boolean? = null,
    val isForceLogin: Boolean = false,
    val userId: String = "",
    val activeEventCount: Int = 0,
    val requestedPermission: Boolean = true,
    val events: List<EventModel> = emptyList(),
    val displayEvents: List<EventModel> = emptyList(),
    // (event id, InstantBackground value) of each instant event, set by RefreshInstantEvents.
    val instantBackground: List<Pair<String, Int>> = emptyList(),
    val currentEvent: EventModel? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val recentlyAddEvent: EventModel? = null,
    val openEventFromUrl: EventModel? = null,
    // Read at start by ReadBooleanStateCoroutine (preference kind 3) and ReadStringStateCoroutine
    // (the stored user id).
    val isEnabled: Boolean = false,
    val storedId: String = ""
) : ComposeBase() {
    companion object {
        /**
         * copy as the lowered coroutines call it: each set bit of [mask] keeps that field's current value.
         * Their calls pass no isFirstOpen, instantBackground or currentEvent value (bits 1, 128 and 256 are
         * set in each of their masks).
         */
        @JvmStatic
        fun copy(
            state: HomeState, isForceLogin: Boolean, userId: String?, activeEventCount: Int, requestedPermission: Boolean,
            events: List<EventModel>?, displayEvents: List<EventModel>?, isLoading: Boolean, isRefreshing: Boolean,
            recentlyAddEvent: EventModel?, openEventFromUrl: EventModel?, mask: Int,
        ) = state.copy(
            isForceLogin = if (mask and 2 != 0) state.isForceLogin else isForceLogin,
            userId = if (mask and 4 != 0) state.userId else userId!!,
            activeEventCount = if (mask and 8 != 0) state.activeEventCount else activeEventCount,
            requestedPermission = if (mask and 16 != 0) state.requestedPermission else requestedPermission,
            events = if (mask and 32 != 0) state.events else events!!,
            displayEvents = if (mask and 64 != 0) state.displayEvents else displayEvents!!,
            isLoading = if (mask and 512 != 0) state.isLoading else isLoading,
            isRefreshing = if (mask and 1024 != 0) state.isRefreshing else isRefreshing,
            recentlyAddEvent = if (mask and 2048 != 0) state.recentlyAddEvent else recentlyAddEvent,
            openEventFromUrl = if (mask and 4096 != 0) state.openEventFromUrl else openEventFromUrl,
        )
    }
}
