/*
 * Carries a screen name string as an EventAction subtype with data-class equality.
 */
package base

data class TrackScreen(val screenName: String) : EventAction()
