/*
 * Preview styles that can be chosen, encoded through PreviewStyleSerializer; the constants keep
 * lowercase names.
 */
package photography.event.photo.sharing.data

import app.event.model.PreviewStyleSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = PreviewStyleSerializer::class)
@Keep
enum class PreviewStyle {
    none,
    minimal,
    blackTie,
    greenWave,
    filmRoll,
    festive,
    polaroid,
    nye,
    classic,
    frozen,
    rust;
    /**
     * Empty; declared so that companion extensions can be defined.
     */
    companion object
}
