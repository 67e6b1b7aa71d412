package app.album

/** Sets the scan screen's loading flag (UpdateLoading). */
class ShowHomeJob(private val ctx: AlbumViewModel, private val visible: Boolean) {
    fun run() {
        ctx.updateState(ctx.contentFlow.value.copy(isLoading = visible))
    }
}

/** Stores the message the scan screen shows as a toast (UpdateToast). */
class ShowToastJob(private val ctx: AlbumViewModel, private val message: String) {
    fun run() {
        ctx.updateState(ctx.contentFlow.value.copy(toast = message))
    }
}

/** The scanner started: shows loading until a scan result or ShutterStop arrives. */
class ShutterStartJob(private val ctx: AlbumViewModel) {
    fun run() {
        ctx.processEvent(UpdateLoading(true))
    }
}
