/*
 * Loads one event by id on the IO dispatcher, with a loading update before and after. It then
 * stores either the fetched event or a getEventFail flag in a copy of the current view-model
 * state.
 */
package app.auth.signin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchEventCoroutine(private val viewModel: SignInViewModel, private val eventId: String) {

    suspend fun run() {

        viewModel.dispatchEvent(
            UpdateLoading(true)
        )

        val event = withContext(Dispatchers.IO) {
            viewModel.cloudRepository.fetchEvent(
                eventId
            )
        }

        // A null result counts as failure, and the copy keeps whatever eventModel the state
        // already held.
        if (event == null) {
            viewModel.processEvent(
                viewModel.state.value.copy(
                    getEventFail = true
                )
            )
        } else {

            viewModel.processEvent(
                viewModel.state.value.copy(
                    eventModel = event
                )
            )
        }

        viewModel.dispatchEvent(
            UpdateLoading(false)
        )

    }
}
