/*
 * ConsentType variant bundling a context, images, an event and a completion action.
 */
package app.imagepicker

import android.content.Context
import app.ads.ContextAction
import app.event.model.EventModel

data class UploadImage(
    val context: Context,
    val images: List<Any?>,
    val eventModel: EventModel,
    val onCompleted: ContextAction,
) : ConsentType()
