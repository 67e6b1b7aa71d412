package app.upload

/**
 * One picked image of the upload picker. Written from its callers, with only the members they
 * read: ClickHandler kind 0 keys list items by id, LazyItemContent shows uri, UploadAction uploads
 * image, FilterRecentItemsCoroutine filters on capturedAt (may be null) and uploadedAt. The tree
 * holds no evidence of the types of id, image and uri, so they are kept as Any. UploadAction names
 * this class app.album.UploadItem.
 */
class UploadItem(
    @JvmField val id: Any,
    @JvmField val image: Any?,
    @JvmField val uri: Any?,
    @JvmField val capturedAt: Long?,
    @JvmField val uploadedAt: Long,
)
