package app.media

import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Job

/** What the media loading shares: the observer's start job and the order of the loaded media. Written from its callers. */
object MediaSyncState {
    /**
     * This is null until a caller stores the observer's start job.
     */
    @JvmField var observerJob: Job? = null
    /**
     * Both this field and orderType are vals, so the order stays descending.
     */
    val mediaOrder = MediaOrder(DescendingOrder)
}

class MediaOrder(val orderType: OrderType)

sealed interface OrderType

data object AscendingOrder : OrderType

data object DescendingOrder : OrderType

/** The media collections whose changes reload the picker. */
object MediaUris {
    /**
     * Only the external image and video collections are watched.
     */
    val uris: Array<Uri> = arrayOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
}
