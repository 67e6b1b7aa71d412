/*
 * Requests an event update with an optional image url. The callback reports success as a Boolean.
 */
package app.event

import android.content.Context

data class UpdateEvent(val context: Context, val imageUrl: String?, val isUpdateSuccess: (Boolean) -> Unit) : ViewAction()
