/*
 * Collects DrawerJob's flow with collectLatest, handing values to an UploadUriTask bound to
 * viewModel.
 */
package app.imagepicker

import kotlinx.coroutines.flow.collectLatest
import base.EventSender
import drawer.DrawerJob

suspend fun initialLoadCoroutine(viewModel: CreateScheduleViewModel) {


    DrawerJob(EventSender.events, 15).collectLatest(
        UploadUriTask(
            null,
            viewModel
        )
    )
}
