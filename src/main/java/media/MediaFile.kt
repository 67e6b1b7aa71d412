package media

import android.net.Uri

/** One row of the device's media (MediaStore), as readMediaFile reads it. Written from its callers. */
data class MediaFile(
    val id: Long,
    val displayName: String,
    val uri: Uri,
    val path: String,
    val relativePath: String,
    val bucketId: Long,
    val bucketName: String?,
    val dateModified: Long,
    val dateExpires: Long?,
    val dateTaken: Long?,
    val mimeType: String,
    val duration: String?,
)
