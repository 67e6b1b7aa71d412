package app.base

import base.BaseViewStatus
import base.IdleViewStatus
import base.MessageViewStatus
import base.ResetViewStatus

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model base with a screen state, events handled by handleAction and user actions handled by
 * onAction. (base.BaseViewModel is the two-parameter variant with a view status.)
 */
abstract class BaseViewModel<Event, State, Action> : ViewModel() {

    /**
     * Seeded by createInitialState during construction, before subclass properties are
     * initialised.
     */
    @JvmField val contentFlow: MutableStateFlow<State> = MutableStateFlow(createInitialState())

    val state: StateFlow<State> = contentFlow.asStateFlow()

    // The same state, under the name the screens read.
    val uiState: StateFlow<State> get() = state

    abstract fun createInitialState(): State

    abstract fun handleAction(event: Event)

    /**
     * User actions; a view model that takes none keeps this no-op.
     */
    open fun onAction(action: Action) {}

    fun setState(newState: State) {
        contentFlow.value = newState
    }

    // Both replace the state, like setState.
    fun processEvent(newState: State) = setState(newState)

    fun updateContent(newState: State) = setState(newState)

    /**
     * Handles the event on the calling thread.
     */
    fun dispatchEvent(event: Event) = handleAction(event)

    /** The view status, which callers reset after a purchase. */
    val viewStatusFlow = MutableStateFlow(BaseViewStatus(IdleViewStatus))

    fun resetStatus() {
        viewStatusFlow.value = BaseViewStatus(ResetViewStatus)
    }

    /** Shows the message through the view status. */
    fun showError(message: String) {
        viewStatusFlow.value = BaseViewStatus(MessageViewStatus(message))
    }
}
