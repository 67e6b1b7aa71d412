/*
 * Enum of handlers for permission results. getFunction binds an entry to an activity launcher and
 * a state flag, giving a callback that passes the raw result to update. GALLERY expects a map
 * result and CAMERA expects a PermissionStatus, so each entry must be wired to a matching source
 * or its casts throw.
 */
package app.auth.ui

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import permission.PermissionStatus

enum class PermissionResultHandler {
    GALLERY {
        @Suppress("UNCHECKED_CAST")
        override fun update(
            result: Any?,
            launcher: ActivityResultLauncher<*>,
            hasPermission: MutableState<*>
        ) {
            val map = result as Map<*, *>
            // Opens the system photo picker, limited to images, only when the map has at least one
            // entry and the flag is true. An empty map does nothing.
            if (map.isNotEmpty() && hasPermission.value as Boolean) {
                (launcher as ActivityResultLauncher<PickVisualMediaRequest>).launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    },
    CAMERA {
        @Suppress("UNCHECKED_CAST")
        override fun update(
            result: Any?,
            launcher: ActivityResultLauncher<*>,
            hasPermission: MutableState<*>
        ) {
            when (result as PermissionStatus) {
                is PermissionStatus.ShouldRequest -> {
                    // API level 33 and above use the image media permission, while older versions
                    // fall back to the external storage permission.
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    (launcher as ActivityResultLauncher<String>).launch(permission)
                }

                is PermissionStatus.Granted, is PermissionStatus.Pending -> {

                }

                is PermissionStatus.Denied -> {
                    (hasPermission as MutableState<Boolean>).value = true
                }
            }
        }
    };

    internal abstract fun update(
        result: Any?,
        launcher: ActivityResultLauncher<*>,
        hasPermission: MutableState<*>
    )

    internal fun getFunction(
        launcher: ActivityResultLauncher<*>,
        hasPermission: MutableState<*>
    ): (Any?) -> Unit = { result ->
        update(result, launcher, hasPermission)
    }
}
