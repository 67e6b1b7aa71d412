package picker

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The camera's upload button (missing from the tree, written from its caller): opens the photo picker. */
class LaunchPickerAction(private val launcher: ActivityResultLauncher<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (launcher as ActivityResultLauncher<PickVisualMediaRequest>).launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
