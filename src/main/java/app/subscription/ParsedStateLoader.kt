/*
 * Turns the stored, encrypted state string into the view model's payload by decrypting it and
 * decoding the result as a PurchaseModel.
 */
package app.subscription

import app.crypto.decryptAes
import app.event.model.PurchaseModel as EventPayload
import json.JsonUtils as JsonProvider

class ParsedStateLoader(private val viewModel: SubscriptionViewModel) {

    suspend fun invoke(jsonInput: String) {
        // Empty input skips decoding and leaves the current payload untouched.
        if (jsonInput != "") {
            try {
                val jsonDecrypt = jsonInput.decryptAes()
                viewModel.payload = JsonProvider.json.decodeFromString(EventPayload.serializer(), jsonDecrypt)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
