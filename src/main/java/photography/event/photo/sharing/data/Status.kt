/*
 * States active, completed and deleted, encoded through StatusSerializer instead of the default
 * enum encoding.
 */
package photography.event.photo.sharing.data

import app.event.model.StatusSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = StatusSerializer::class)
@Keep
enum class Status {
    active,
    completed,
    deleted;

    companion object
}
