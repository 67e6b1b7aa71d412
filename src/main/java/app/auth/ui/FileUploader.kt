/*
 * Uploads an optional new avatar, records the file, and merges the result into the stored profile,
 * with the loading flag raised for the whole run. The image string is parsed as a URI and uploaded
 * under the stored user id, and the returned string is parsed back into a URI. Fields passed as
 * null keep their stored values.
 */
package app.auth.ui

import android.content.Context
import app.cloud.uploadAvatar
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.event.model.UserProfile
import json.JsonUtils as JsonProvider

suspend fun CaptureViewModel.fileUploader(
    image: String?,
    name: String?,
    context: Context
) {
    dispatchEvent(UpdateLoading(true))
    try {
    val userId = localStorage.getUserId().first()
    val uploadImage = image?.toUri()?.let {
        firestoreUsecase.repository.uploadAvatar(
            context,
            it,
            userId
        )
    }?.toUri()
    firestoreUsecase.repository.saveFileRecord(uploadImage, name)
    val currentProfile = localStorage.getUserProfile()
        .first()
        .let { JsonProvider.json.decodeFromString(UserProfile.serializer(), it) }

    // Example: with image null and name "Ann", the stored image is kept and the name becomes Ann.
    val updatedUserProfile = UserProfile(
        id = currentProfile.id,
        image = uploadImage?.toString() ?: currentProfile.image,
        name = name ?: currentProfile.name,
        phone = currentProfile.phone,
        email = currentProfile.email
    )
    // Launched as a separate coroutine and not awaited, so the screen state and the local save
    // below can finish in either order.
    viewModelScope.launch(Dispatchers.Default) { saveItemAction(updatedUserProfile) }
    val jsonUserProfile = JsonProvider.json.encodeToString(
        UserProfile.serializer(),
        updatedUserProfile
    )
    localStorage.save(jsonUserProfile)
    } finally {
        // Loading is cleared whether the steps above succeed or throw.
        dispatchEvent(UpdateLoading(false))
    }
}
