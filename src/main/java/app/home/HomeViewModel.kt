package app.home

import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import base.AddEvent
import base.BaseViewModel
import base.DeleteEvent
import base.EventSender
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import storage.LocalStorage

/**
 * The home screen's view model (log tag "HomeViewModel"): the user's events, the first-open flag,
 * loading and refreshing, and the event opened from a link. State changes go through
 * processEvent(HomeState); actions ([HomeAction]) through handleEvent.
 */
class HomeViewModel(
    val localStorage: LocalStorage,
    val firestoreUsecase: FirestoreUseCase,
) : BaseViewModel<HomeState, HomeState>() {

    /**
     * This exposes the view model's flow read-only; writes go through processEvent and update.
     */
    val state: StateFlow<HomeState> = contentFlow.asStateFlow()

    // Same flow as state, under the name the screens read.
    val uiState: StateFlow<HomeState> get() = state

    /** The stored user id, read at start; empty while nobody is signed in. */
    var label: String = ""

    // Same value as label: SignInCoroutine sends the user to sign in when it is empty.
    val searchText: String get() = label

    init {
        // The first load runs on IO as soon as the view model is built.
        viewModelScope.launch(Dispatchers.IO) { HomeInitCoroutine(this@HomeViewModel).run() }
        // An event deleted or left elsewhere (a DeleteEvent on the bus) leaves the list and the cache.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { EventSender.events.filterIsInstance<DeleteEvent>().collect(LoadAuthorCoroutine(null, this@HomeViewModel) as suspend (DeleteEvent) -> Unit) }
        // An event added elsewhere (a scanned or a created one: an AddEvent on the bus) joins the list. Collected
        // through the main thread's queue, not at once inside the sender's resumption, so the list update that
        // EventLoadCoroutine starts lands before the selection it launches on IO reads the state.
        viewModelScope.launch(Dispatchers.Main) { EventSender.events.filterIsInstance<AddEvent>().collect(EventLoadCoroutine(null, this@HomeViewModel) as suspend (AddEvent) -> Unit) }
        // An event edited elsewhere (the settings' save: an UpdateEvent on the bus) takes its place in the list.
        viewModelScope.launch { CollectFlowCoroutine(this@HomeViewModel).run() }
    }

    /**
     * Each new view model starts from a default HomeState.
     */
    override fun createInitialState(): HomeState = HomeState()

    /** A state passed to processEvent replaces the current one. */
    override fun handleEvent(event: HomeState) {
        // The state is replaced wholesale, so a state built from an older value overwrites any
        // change made since.
        contentFlow.value = event
    }

    fun updateUiState(state: HomeState) = processEvent(state)

    /**
     * The casts are unchecked and rely on each coroutine class being callable as the block type it
     * is launched with.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleEvent(action: HomeAction) {
        when (action) {
            is OpenEventFromUrl -> viewModelScope.launch { OpenEventTask(this@HomeViewModel, action.eventId).execute() }
            is AddEventLocal -> viewModelScope.launch { AddEventIfAbsentTask(this@HomeViewModel, action.eventModel).execute() }
            is RefreshEvent -> refresh()
            is UpdateRecentlyAddEvent ->
                viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = UpdateSelectedEvent(this, action.eventModel, null) as suspend CoroutineScope.() -> Unit)
            // The onboarding is done, so the home screen no longer counts as a first open.
            FinishOnboarding -> update { it.copy(isFirstOpen = false) }
        }
    }

    fun setFirstOpenState(init: InitState) = update { it.copy(isFirstOpen = init.isFirstOpen) }

    // Queued on the view model's scope as processEvent queues a state, so the end of a load lands
    // after the list that RefreshInstantEvents queued before it.
    @Suppress("UNCHECKED_CAST")
    fun setLoading(loading: Boolean) { viewModelScope.launch(block = UpdateFlagState(this, loading, null) as suspend CoroutineScope.() -> Unit) }

    /**
     * This is applied at once through update, unlike setLoading, which is launched.
     */
    fun setRefreshing(refreshing: Boolean) = update { it.copy(isRefreshing = refreshing) }

    // Applied at once to the current state, so a copy that a coroutine makes afterwards keeps it.
    private fun update(change: (HomeState) -> HomeState) = contentFlow.update(change)

    /** Sorts the events into the state (RefreshInstantEvents), then calls onDone. */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(items: List<EventModel>, onDone: () -> Unit) {
        viewModelScope.launch(block = RefreshInstantEvents(items, this, onDone, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Pull to refresh: fetches the user's events again. */
    fun refresh() {
        // Each call starts its own fetch, so two quick refreshes are not merged into one.
        viewModelScope.launch(Dispatchers.IO) { DelayedRefreshCoroutine(this@HomeViewModel).run() }
    }
}
