package app.cloud

/**
 * A photo's link to its album succeeded (UploadAndNotifyFlow kind 2, UuidUploadFlow kind 3): the upload's
 * message callback hears it.
 */
class CallbackAdapter(private val callback: (Nothing) -> Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke("Photo linked to the album")
    }
}
