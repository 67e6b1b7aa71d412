/*
 * Listens to the shared EventSender stream and copies gallery update events into
 * GalleryViewModel's state, setting one field or field pair per event type. Nulls are filtered
 * out, and collectLatest cancels an unfinished handler when a newer event arrives. Each branch
 * copies the latest contentFlow value, so fields written by other branches are kept.
 */
package app.gallery

import base.EventSender
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

private class ObserveStateCoroutine(private val viewModel: GalleryViewModel) {
    /**
     * Collects the events sent through EventSender and updates the gallery state
     */
    suspend operator fun invoke() {
        EventSender.state.filterNotNull().collectLatest {
            when (it) {
                is UpdateMyImages -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(myImages = it.images))
                }

                is UpdateUserName -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(participantNames = it.names))
                }

                is UpdateCameraRollImages -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(cameraRollImages = it.images))
                }

                is UpdateCaptureImages -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(captureImages = it.images))
                }

                is UpdateImages -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(displayImages = it.images))
                }

                is UpdateProgressValue -> {
                    // Exporting is true only for progress strictly between 0 and 100. For example,
                    // 50 gives true, while 0 or 100 gives false.
                    viewModel.dispatchEvent(
                        viewModel.contentFlow.value.copy(
                            progress = it.progress,
                            isExporting = it.progress in 1..99
                        )
                    )
                }

                is UpdateEvent -> {
                    // A null event is ignored, so the previous eventUpdate stays.
                    if (it.event != null) {
                        viewModel.dispatchEvent(viewModel.contentFlow.value.copy(eventUpdate = it.event))
                    }
                }

                is UpdateExportEvent -> {
                    // isExporting is set first. Progress is read before exportEvent starts, and
                    // onFinish derives isExporting from that earlier value, not the new one. With
                    // 0 before the export, the flag ends false whatever onFinish reports.
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(isExporting = true))
                    val progress = viewModel.contentFlow.value.progress
                    exportEvent(
                        viewModel.viewModelScope,
                        viewModel.contentFlow.value.event,
                        onFinish = {
                            viewModel.dispatchEvent(
                                viewModel.contentFlow.value.copy(
                                    progress = it,
                                    isExporting = progress in 1..99
                                )
                            )
                        },
                        context = viewModel.app
                    )
                }

                is UpdateHasNewImage -> {
                    // A refresh is flagged only when the id matches an image in
                    // cameraRollImages.withoutDeleted; otherwise the state is left untouched.
                    if (viewModel.contentFlow.value.cameraRollImages.withoutDeleted.any { image -> image.id == it.id }) {
                        viewModel.processEvent(
                            viewModel.contentFlow.value.copy(
                                isRefresh = true
                            )
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}
