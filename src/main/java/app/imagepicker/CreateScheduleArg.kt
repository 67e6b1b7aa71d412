package app.imagepicker

import app.event.model.EventModel
import kotlinx.serialization.Serializable

/**
 * Serialized by the plugin-generated serializer (CreateScheduleArgSerializer is its copy, left
 * out).
 */
@Serializable
public data class CreateScheduleArg(
  public val eventModel: EventModel? = null,
  public val state: Int = 0,
) {
  /**
   * Empty companion lets extensions be declared on CreateScheduleArg.Companion.
   */
  public companion object
}
