/*
 * Base for view models that hold a State in contentFlow and a BaseViewStatus in viewStatusFlow,
 * and that pass Event values to the subclass's handleEvent inside coroutines in viewModelScope.
 * Each status write reads the current value and retries compareAndSet until the write succeeds.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<State, Event> : ViewModel() {

    /**
     * createInitialState runs while the base constructor runs, before the subclass's own
     * properties are set, so an override must not read them.
     */
    @JvmField val contentFlow = MutableStateFlow(createInitialState())
    val viewStatusFlow = MutableStateFlow(BaseViewStatus(IdleViewStatus))
    val readOnlyViewStatus = viewStatusFlow.asStateFlow()

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    fun dispatchEvent(event: Event) {
        viewModelScope.launch(Dispatchers.Main) {
            handleEvent(event)
        }
    }

    /**
     * Unlike dispatchEvent, this uses viewModelScope's own dispatcher, Dispatchers.Main.immediate,
     * so handleEvent can start at once when called on the main thread.
     */
    fun processEvent(event: Event) {
        viewModelScope.launch {
            handleEvent(event)
        }
    }

    /**
     * The new value does not depend on the old one, so the loop repeats only when another writer
     * changes the value between the read and compareAndSet.
     */
    fun resetStatus() {
        while (true) {
            val viewState = viewStatusFlow.value
            val newViewState = BaseViewStatus(ResetViewStatus)
            if (viewStatusFlow.compareAndSet(viewState, newViewState))
                break
        }
    }

    fun showMessage(message: String) {
        viewModelScope.launch {
            // Briefly go back to idle before a new message replaces the shown one
            if ((viewStatusFlow.value.viewStatus as? MessageViewStatus) != null) {
                while (true) {
                    val viewState = viewStatusFlow.value
                    val newViewState = BaseViewStatus(IdleViewStatus)
                    if (viewStatusFlow.compareAndSet(viewState, newViewState))
                        break
                }
                // This gives collectors 100 ms to see the idle state, because StateFlow keeps only
                // the newest value.
                delay(100)
            }
            var viewState = viewStatusFlow.value
            var messageViewStatus = MessageViewStatus(message)
            // If another writer wins, the loop reads the value again and retries with a fresh
            // MessageViewStatus.
            while (true) {
                if (viewStatusFlow.compareAndSet(viewState, BaseViewStatus(messageViewStatus)))
                    break
                viewState = viewStatusFlow.value
                messageViewStatus = MessageViewStatus(message)
            }
        }
    }
}
