package app.imagepicker

import Bc.X_2
import base.EventSender
import drawer.DrawerJob

/**
 * Starts the drawer job for the event stream with an upload task.
 */
suspend fun initialLoadCoroutine(viewModel: CreateScheduleViewModel) {


    X_2.h(
        DrawerJob(EventSender.events, 15),
        UploadUriTask(
            null,
            viewModel
        )
    )
}
