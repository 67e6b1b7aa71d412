package app.media

import android.content.Context
import app.upload.UploadBatch
import app.upload.UploadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The picker's media for each change signal (true: load now, false: after the debounce). Written from its caller. */
fun MediaQueryFlow(changes: Flow<Boolean>, selector: MediaQuerySelector, context: Context): Flow<UploadBatch> = changes.map { now ->
    DebounceDelay()(now)
    // Each row's uri fills both uri slots of UploadItem, and the query runs once per signal, after
    // the delay.
    UploadBatch(selector(context.contentResolver).map { UploadItem(it.id, it.uri, it.uri, it.dateTaken, it.dateModified) })
}
