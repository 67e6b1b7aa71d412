/*
 * Exposes the manager's public state to the UI through an Android ViewModel.
 */
package cyneza

import androidx.lifecycle.ViewModel

class CynezaViewModel(
    cynezaManager: CynezaManager
) : ViewModel() {
    val repository = cynezaManager.publicState
}
