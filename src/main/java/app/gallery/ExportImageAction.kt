/*
 * Wraps a Context as an ImageRequest, not an ImageAction; toString labels it Export.
 */
package app.gallery

import android.content.Context

data class ExportImageAction(
    val context: Context
) : ImageRequest() {
    override fun toString(): String = "Export(context=$context)"
}
