package app.album

import android.net.Uri
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import photography.event.photo.sharing.data.ImageModel

/**
 * An event's album: the document "albums/<id>" whose "images" field lists the ids of the images
 * in the "images" collection (AddImageToAlbum adds to it, DeleteImageAction removes from it).
 * Defaults follow ImageModel: an upper-case random UUID as id and the time in whole seconds.
 *
 * [images] holds the loaded image documents; [title], [thumbnail] and [photos] describe a Storage
 * folder as CloudRepository.fetchAlbums lists it. None of these four is stored or serialized.
 */
@Serializable
data class Album(
    val id: String = UUID.randomUUID().toString().uppercase(Locale.ROOT),
    val ownerId: String = "",
    @field:PropertyName("images") @SerialName("images")
    val imageIds: List<String> = emptyList(),
    val createdAt: Long = System.currentTimeMillis() / 1000,
    @field:Exclude @Transient
    val images: List<ImageModel> = emptyList(),
    @field:Exclude @Transient
    val title: String = "",
    @field:Exclude @Transient
    val thumbnail: Uri? = null,
    @field:Exclude @Transient
    val photos: List<Photo> = emptyList(),
) {
    /** A photo of a Storage folder album, by its download URL. */
    data class Photo(val uri: Uri?)

    /**
     * A compile-time constant, so its uses get the string inlined. Changing it means recompiling
     * everything that refers to it.
     */
    companion object {
        /** Title of the album that collects the files at the root of "user_uploads". */
        const val ALBUM_SINGLE = "SingleImagesAlbum"
    }
}
