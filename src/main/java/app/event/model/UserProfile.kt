package app.event.model

import kotlinx.serialization.Serializable

/**
 * Fields still at their empty-string default are left out when encoding.
 */
@Serializable
data class UserProfile(
    val id: String = "",
    val image: String = "",
    val name: String = "",
    val phone: String = "",
    val email: String = "")
