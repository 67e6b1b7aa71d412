/*
 * Turns a stored string into a PurchaseModel through decryptAes and JSON decoding, then sends the
 * view model a copy of its current state that carries it.
 */
package app.premium

import app.crypto.decryptAes
import app.event.model.PurchaseModel
import json.JsonUtils as JsonProvider
import kotlinx.serialization.json.Json

internal class FilterParser(private val viewModel: FilterViewModel) {
    suspend fun parse(str: String) {
        // Empty input is skipped without an event.
        if (str == "") return
        try {
            val payloadString = str.decryptAes()
            val json: Json = JsonProvider.json
            val obj = json.decodeFromString(PurchaseModel.serializer(), payloadString)
            viewModel.processEvent(
                viewModel.contentFlow.value.copy(
                    purchaseModel = obj
                )
            )
        } catch (e: Throwable) {
            // Any failure is printed and no event is sent.
            e.printStackTrace()
        }
    }
}
