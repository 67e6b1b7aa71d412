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
) : ComposeBase()
