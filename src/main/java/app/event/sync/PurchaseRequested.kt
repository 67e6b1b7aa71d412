/*
 * A store event that asks for a purchase and carries the activity that the billing flow is
 * launched from.
 */
package app.event.sync

import android.app.Activity

internal data class Purchase(val activity: Activity) : EventArg()
