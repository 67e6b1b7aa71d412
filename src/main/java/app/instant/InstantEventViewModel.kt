package app.instant

import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import config.FirebaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstantEventViewModel(
    val firebaseConfigHandler: FirebaseConfig,
    val firestoreUsecase: FirestoreUseCase,
) : BaseViewModel<Any, InstantEventState, EventTypeSerializer, InstantEffect>() {
    /**
     * The starting event is bookable, nothing is loading, and no validation is pending.
     */
    override fun createInitialState(): InstantEventState {
        return InstantEventState(
            event = EventModel(bookable = true),
            isLoading = false,
            toast = "",
            validateEvent = null
        )
    }

    /**
     * Each action launches its own IO coroutine, so several may run at once with no ordering
     * between them.
     */
    override fun handleAction(event: EventTypeSerializer) {
        when (event) {
            is UpdateToast -> {
                viewModelScope.launch(Dispatchers.IO) {
                    showToastCoroutine(toast = event.toast)
                }
            }
            is UpdateValidateEvent ->
                viewModelScope.launch(Dispatchers.IO) {
                    validateEventCoroutine(event = event.eventModel)
                }
            is ReadSettingEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateSettingCoroutine(event.store)
                }
            }
            is LoadInstantEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadInstantEventCoroutine(event.timestamp)
                }
            }
        }
        
    }

    /**
     * Every effect is tagged and reported before dispatch.
     */
    override fun handleEffect(effect: InstantEffect) {
        Logger2.tag("InstantEventViewModel")
        effect.toString()
        ErrorReporter.report()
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
