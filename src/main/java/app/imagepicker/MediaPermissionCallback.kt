/*
 * Handles a permission result in one of two ways chosen by originId: opening the image-only visual
 * media picker, or requesting the storage or media permissions that fit the running Android
 * version.
 */
package app.imagepicker

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The launcher's input type must match the branch for originId: PickVisualMediaRequest for 0 and
 * Array<String> otherwise. The casts below are unchecked.
 */
class MediaPermissionCallback(
    private val launcher: ActivityResultLauncher<*>,
    private val originId: Int
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        when (originId) {
            0 -> {
                // The picker opens when the result map has any entry at all; the granted values
                // are not read.
                if (result.isNotEmpty()) {
                    val permissions = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    @Suppress("UNCHECKED_CAST")
                    (launcher as ActivityResultLauncher<PickVisualMediaRequest>).launch(permissions)
                }
            }
            else -> {
                // API 34 and up adds the user-selected visual media permission, API 33 uses
                // separate image and video permissions, and older versions fall back to external
                // storage read.
                val permissionResources = if (Build.VERSION.SDK_INT >= 34) {
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    )
                } else if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                } else {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                @Suppress("UNCHECKED_CAST")
                (launcher as ActivityResultLauncher<Array<String>>).launch(permissionResources)
            }
        }
    }
}
