package app.imagepicker

import app.event.model.EventModel
import kotlinx.serialization.Serializable

/**
 * Serialization goes through CreateScheduleArgSerializer, so new fields need matching changes
 * there.
 */
@Serializable(with = CreateScheduleArgSerializer::class)
public data class CreateScheduleArg(
  public val eventModel: EventModel? = null,
  public val state: Int = 0,
) {
  /**
   * Empty companion lets extensions be declared on CreateScheduleArg.Companion.
   */
  public companion object
}
