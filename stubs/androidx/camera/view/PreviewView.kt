// Stands in for CameraX's androidx.camera.view.PreviewView (camera-view, not served here): with no camera
// device, the preview is a plain dark frame.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {
    init {
        setBackgroundColor(Color.DKGRAY)
    }
}
