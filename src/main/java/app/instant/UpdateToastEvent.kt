/*
 * Action that handleAction passes to showToastCoroutine on the IO dispatcher.
 */
package app.instant

data class UpdateToast(val toast: String) : EventTypeSerializer()
