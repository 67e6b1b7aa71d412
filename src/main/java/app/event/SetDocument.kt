/*
 * Action carrying a Context and a completion callback for EventViewModel's document write.
 */
package app.event

import android.content.Context

data class SetDocument(val context: Context, val onDone : () -> Unit) : ViewAction()
