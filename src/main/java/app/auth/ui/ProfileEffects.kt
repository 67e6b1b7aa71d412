package app.auth.ui

/**
 * Effects CaptureViewModel.onAction takes besides UpdateModifiedProfile: refresh the profile
 * (RefreshProfileCoroutine) and sync it (SyncProfileCoroutine).
 */
object RefreshProfile : UiEvent()

object SyncProfile : UiEvent()
