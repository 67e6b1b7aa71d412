/*
 * A single function object whose behaviour is chosen by the integer id given at construction.
 * invoke casts its argument to the type that id expects, then returns Unit, a Boolean, an Int, a
 * property value or a newly built camera preview view.
 */
package base

import android.content.Context
import android.view.ViewGroup

import androidx.camera.view.PreviewView
import androidx.core.net.toUri
import androidx.work.ListenableWorker

class EventCallbackFunction(val id: Int) : (Any?) -> Any? {

    /**
     * If the argument does not have the type the branch expects, the cast throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> {
            o as List<*>
            // The Result built here is discarded, and this branch returns Unit.
            ListenableWorker.Result.success()
            Unit
        }
        1 -> {
            o as String
            Unit
        }
        2 -> {
            o as Float
            Unit
        }
        3, 4 -> {
            val error = o as Exception
            Zd.a_2.a.d0("FirestoreRepositoryImpl")
            error.message
            W8.h_2.x()
            Unit
        }
        5, 6 -> {
            o as w0.f2_2
            true
        }
        7 -> {
            val context = o as Context
            // FILL_CENTER fills the parent view and crops the preview. COMPATIBLE makes CameraX
            // draw the preview through a TextureView.
            val previewView = PreviewView(context)
            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
            previewView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            previewView
        }
        8, 9, 10, 11, 12, 13 -> {
            o as w0.f2_2
            true
        }
        // For example, 5 gives -5. Int.MIN_VALUE negates to itself because of overflow.
        14 -> -(o as Int)
        15 -> o as Int
        16, 17, 18, 19, 20, 21 -> {
            o as w0.f2_2
            true
        }
        22 -> {
            o as Gd.o_2
            false
        }
        23, 24 -> {
            o as w0.f2_2
            true
        }
        25 -> (o as app.gallery.Z0_2).c
        26, 27, 28 -> {
            o as w0.f2_2
            true
        }
        else -> {
            o as Gd.o_2
            false
        }
    }
}
