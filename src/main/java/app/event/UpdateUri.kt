/*
 * Event carrying a bitmap that may be null, as a subtype of InstantCameraEvent.
 */
package app.event

import android.graphics.Bitmap

data class UpdateUri(val bitmap: Bitmap?) : InstantCameraEvent()
