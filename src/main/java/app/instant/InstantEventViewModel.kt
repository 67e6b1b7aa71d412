/*
 * Holds the instant-event screen state and turns incoming actions and effects into work on the IO
 * dispatcher. handleAction handles the four EventTypeSerializer cases and onAction handles the
 * InstantEffect cases. Every case except Reset launches a coroutine in viewModelScope, so
 * handleAction and onAction return before that work finishes. That work is also cancelled when the
 * view model is cleared. The handlers read and replace contentFlow, while Reset swaps it straight
 * back to createInitialState.
 */
package app.instant

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import config.FirebaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class InstantEventViewModel(
    val firebaseConfigHandler: FirebaseConfig,
    val firestoreUsecase: FirestoreUseCase,
) : BaseViewModel<EventTypeSerializer, InstantEventState, InstantEffect>() {
    /**
     * The starting event has EventModel's defaults, nothing is loading, and no validation is pending.
     */
    override fun createInitialState(): InstantEventState {
        return InstantEventState(
            event = EventModel(),
            isLoading = false,
            toast = "",
            validateEvent = null
        )
    }

    override fun handleAction(event: EventTypeSerializer) {
        when (event) {
            is UpdateToast -> {
                // Because this is launched, the toast update runs after handleAction has returned,
                // not during it.
                viewModelScope.launch(Dispatchers.IO) {
                    showToastCoroutine(toast = event.toast)
                }
            }
            is UpdateValidateEvent ->
                viewModelScope.launch(Dispatchers.IO) {
                    // validateEventCoroutine first replaces the state and then sends a
                    // ValidateAction on the app event bus.
                    validateEventCoroutine(event = event.eventModel)
                }
            is ReadSettingEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateSettingCoroutine(event.store)
                }
            }
            is LoadInstantEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // This only starts the Firestore fetch, and results come back later through
                    // listener callbacks.
                    loadInstantEventCoroutine(event.timestamp)
                }
            }
        }
        
    }

    override fun onAction(effect: InstantEffect) {
        Timber.tag("InstantEventViewModel")
        effect.toString()
        Timber.d(effect.toString())
        // Unlike the other effects, Reset runs inline on the caller's thread. The loop retries if
        // contentFlow changes between reading value and the compareAndSet.
        when (effect) {
            is UpdateDuration -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateDurationCoroutine(unit = effect.unit, duration = effect.duration)
                }
            }
            is UpdateCustomInstant -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateCustomInstantCoroutine(effect.hour, effect.minute, effect.currentDate, effect.format)
                }
            }
            // Retry until the state is swapped back to the initial one.
            is Reset ->
                while (!contentFlow.compareAndSet(contentFlow.value, createInitialState())) {
                }

        }
    }

}
