package app.event

import android.content.Context
import app.ads.ActionLambda

/**
 * onDone is invoked after the document has been set.
 */
data class SetDocument(val context: Context, val onDone : ActionLambda) : ViewAction()
