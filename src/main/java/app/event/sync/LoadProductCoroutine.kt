/*
 * Reads the stored purchase from local storage, decrypts and decodes it, and raises the event's
 * photo limit to the unlimited marker 999999 when an unlimited-photos purchase is recorded and the
 * event qualifies. The result is then published as the state's event.
 */
package app.event.sync

import app.crypto.decryptAes
import app.event.model.EventModel
import app.event.model.PurchaseModel
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString

internal suspend fun StoreViewModel.loadProductCoroutine(event: EventModel) {
        val accessTokenEvent = localStorage.accessTokenFlow.first()
        // An empty stored value yields a null purchase, so the event is left unchanged.
        val purchase = accessTokenEvent.takeIf { it.isNotEmpty() }
            ?.decryptAes()
            ?.let { JsonProvider.json.decodeFromString<PurchaseModel>(it) }

        // 999999 marks an unlimited photo limit for a stored unlimited purchase
        val validatedEvent = if (
            purchase?.isPurchasedUnlimitedPhotos == true &&
            event.subTitle == "" &&
            event.createdTimeInterval > 0
        ) event.copy(photoPerPerson = 999999)
        else event
        processEvent(
            contentFlow.value.copy(
                event = validatedEvent
            )
        )
    }
