package app.premium

import kotlinx.serialization.Serializable

/**
 * Uses the custom serializer above instead of a generated one.
 */
@Serializable(FilterModelViewSerializer::class)
public data class FilterModelView(
    val title: Int,
    val image: String,
    val isPremium: Boolean = true
)
