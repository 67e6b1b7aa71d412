/*
 * Serializable filter entry with an Int title, an image string and a premium flag that defaults to
 * true.
 */
package app.premium

import kotlinx.serialization.Serializable

@Serializable
public data class FilterModelView(
    val title: Int,
    val image: String,
    val isPremium: Boolean = true
)
