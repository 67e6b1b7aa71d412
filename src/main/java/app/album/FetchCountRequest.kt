/*
 * Asks the cloud repository, on the IO dispatcher, how many images one album holds.
 */
package app.album

import app.cloud.countAlbumImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCountRequest(
    private val viewModel: CameraViewModel,
    private val albumId: String
) {

    suspend fun run(): Int {
        return try {
            withContext(Dispatchers.IO) {
                viewModel.firestoreUseCase.cloudRepository.countAlbumImages(albumId)
            }
        } catch (e: Exception) {
            println("Error during request for $albumId: ${e.message}")
            // Any exception is printed and read as 0, so callers can't tell an empty album from a
            // failed request.
            0
        }
    }
}
