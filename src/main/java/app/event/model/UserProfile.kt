package app.event.model

import kotlinx.serialization.Serializable

/**
 * Defaults here must stay empty strings to agree with the serializer's omission checks.
 */
@Serializable(UserProfileSerializer::class)
data class UserProfile(
    val id: String = "",
    val image: String = "",
    val name: String = "",
    val phone: String = "",
    val email: String = "")
