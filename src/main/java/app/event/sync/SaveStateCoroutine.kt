/*
 * Records an unlimited-photos purchase in encrypted local storage when the backup event qualifies.
 * It then publishes the updated event with loading cleared and sends an UpdateEvent.
 */
package app.event.sync

import app.crypto.encryptAes
import app.event.model.EventModel
import app.event.model.PurchaseModel
import base.EventSender
import base.UpdateEvent
import json.JsonUtils as JsonProvider
import kotlinx.serialization.encodeToString

internal suspend fun StoreViewModel.saveStateCoroutine(backupEvent: EventModel, updatedEvent: EventModel) {
    // When no purchase model is in state, the copy starts from a default PurchaseModel.
    val purchaseModel = contentFlow.value.purchaseModel ?: PurchaseModel()
    // This is the same empty-subtitle and positive-timestamp test that loadProductCoroutine uses
    // before it applies the unlimited limit.
    if (backupEvent.subTitle == "" && backupEvent.createdTimeInterval > 0) {
        try {
            val newPurchase = purchaseModel.copy(isPurchasedUnlimitedPhotos = true)
            // An encoding, encryption or storage failure is only printed.
            val json = JsonProvider.json.encodeToString(newPurchase).encryptAes()
            localStorage.saveString(json)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    // The updated event is always published, whether or not the purchase was stored
    processEvent(
        contentFlow.value.copy(
            event = updatedEvent,
            isLoading = false
        )
    )
    EventSender.send(UpdateEvent(updatedEvent, false))
}
