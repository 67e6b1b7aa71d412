package app.upload

/** One load of the picker's media, as FilterRecentItemsCoroutine reads it. Written from its callers. */
class UploadBatch(@JvmField val items: List<UploadItem>?)
