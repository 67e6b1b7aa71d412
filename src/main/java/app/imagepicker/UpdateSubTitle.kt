/*
 * Event carrying a new subtitle string for the schedule view model.
 */
package app.imagepicker

data class UpdateSubTitle(val subTitle: String) : CreateScheduleEvent()
