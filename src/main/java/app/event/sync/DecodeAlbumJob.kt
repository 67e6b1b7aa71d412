/*
 * Decrypts a stored purchase string, parses it as a PurchaseModel and puts the result into the
 * view model's content state.
 */
package app.event.sync

import app.crypto.decryptAes
import app.event.model.PurchaseModel
import json.JsonUtils as JsonProvider

internal class DecodeAlbumJob(
    val viewModel: StoreViewModel
) {
    suspend operator fun invoke(encryptedString: String) {
        // Empty input returns without touching state.
        if (encryptedString == "") return
        try {
            val decrypted = encryptedString.decryptAes()
            val album = JsonProvider.json.decodeFromString(
                PurchaseModel.serializer(),
                decrypted
            )
            viewModel.processEvent(viewModel.contentFlow.value.copy(purchaseModel = album))
        } catch (e: Throwable) {
            // A decryption or parse failure is only printed, and the content state stays
            // unchanged.
            e.printStackTrace()
        }
    }
}
