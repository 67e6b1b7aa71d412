/*
 * Action that asks the view model to start a purchase from this activity.
 */
package app.premium

import android.app.Activity

data class Purchase(val activity: Activity) : FilterAction()
