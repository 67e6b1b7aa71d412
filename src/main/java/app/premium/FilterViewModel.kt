/*
 * Drives the premium filter screen. Its state is seeded from the cyneza manager's public state,
 * and its collectors are started on the IO dispatcher. A Purchase action turns loading on,
 * resolves the product id and analytics data, then asks cyneza to launch the purchase flow.
 * UpdateArg reads the stored, encrypted purchase record and may unlock every FilterPhoto for the
 * given event. DismissAction turns loading off, and handleAction applies a FilterEvent's loading
 * flag through LoadingUpdater.
 */
package app.premium

import androidx.lifecycle.viewModelScope
import app.album.Album
import dto.AnalyticsDto
import app.base.BaseViewModel
import base.EventSender
import app.crypto.decryptAes
import app.config.ProductConfig
import app.event.model.EventModel
import app.event.model.PurchaseModel as PhotoSettings
import json.JsonUtils as JsonProvider
import storage.LocalStorage
import app.analytics.AnalyticsDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.FilterPhoto
import cyneza.CynezaManager

class FilterViewModel(
    val cynezaManager: CynezaManager,
    val localStorage: LocalStorage,
) : BaseViewModel<FilterEvent, FilterState, FilterAction>() {

    init {
        // Takes a snapshot of the package info and past purchases that cyneza holds when the view
        // model is created.
        processEvent(
            contentFlow.value.copy(
                premiumFilterPackage = cynezaManager.publicState.value.premiumFilterPackage,
                pastPurchase = cynezaManager.publicState.value.purchased
            )
        )

        // Called after the cyneza values are copied in, so a leftover UI state from an earlier
        // screen does not reach the collectors started below.
        cynezaManager.resetUiState()

        viewModelScope.launch(Dispatchers.IO) { StateCollector(this@FilterViewModel)() }

        viewModelScope.launch(Dispatchers.IO) { FilterFlowCollector(this@FilterViewModel)() }

    }

    override fun createInitialState(): FilterState {
        // Started while the initial state is built, so EventSender events are collected from the
        // start; the buffer of 8 lets senders run ahead of a slow StateObserver.
        viewModelScope.launch(Dispatchers.IO) {
            EventSender.eventFlow.buffer(8).collect(
                StateObserver(
                    this@FilterViewModel
                )
            )
        }
        // No event, album or purchase is known yet; init fills cyneza values right after.
        return FilterState(null, null, null, Album(), EventModel(), false, null, null)
    }

    override fun onAction(action: FilterAction) {
        when (action) {
            is Purchase -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Loading is shown first; if dispatching throws, the purchase is not
                        // attempted.
                        dispatchEvent(FilterEvent(true))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        return@launch
                    }
                    try {
                        val premiumFilterPackageInfo =
                            cynezaManager.publicState.value.premiumFilterPackage

                        // A product id known to cyneza wins; the remote config one is the
                        // fallback.
                        val productId: String =
                            premiumFilterPackageInfo?.productId ?: FirebaseRemoteConfig.getInstance().getString("product_premium_filter")
                                .run {
                                    // Parses the remote config value as ProductConfig JSON;
                                    // malformed text throws, and the catch below logs it without
                                    // launching a purchase.
                                    JsonProvider.json.decodeFromString(ProductConfig.serializer(), this)
                                }.productId

                        val offerDetailWrapper =
                            cynezaManager.publicState.value.premiumFilterPackage?.oneTimeOfferDetails

                        // Sets the analytics record on the manager before the purchase flow
                        // starts; price and currency are null when cyneza has no offer details.
                        cynezaManager.analyticsDto = AnalyticsDto(
                            "FILTER_PURCHASE",
                            "USER_ACTION",
                            offerDetailWrapper?.priceAmountMicros?.toDouble(),
                            offerDetailWrapper?.priceCurrencyCode,
                            productId
                        )

                         // A missing account id is passed as an empty string.
                         cynezaManager.launchPurchaseFlow(
                            action.activity,
                            productId,
                            AnalyticsDispatcher.accountId.orEmpty()
                        )

                    } catch (e: Throwable) {
                        // Any failure while resolving the product or launching billing is only
                        // logged.
                        e.printStackTrace()
                    }

                }

            }
            is UpdateArg -> {
                viewModelScope.launch(Dispatchers.IO) {

                    // Uses only the first stored value; an empty value skips decryption and yields
                    // null, otherwise it is decrypted and parsed as PhotoSettings.
                    val filterPurchased =
                        localStorage.observeFilter().first().takeIf { it.isNotEmpty() }
                            ?.run { decryptAes() }
                            ?.run {
                                JsonProvider.json.decodeFromString(
                                    PhotoSettings.serializer(),
                                    this
                                )
                            }

                    // All FilterPhoto entries are unlocked only when the record says the premium
                    // filter was bought and the event has an empty albumId with a positive
                    // createdTimeInterval; an interval of 5 qualifies, but 0 does not.
                    val updatedAlbum =
                        if (filterPurchased?.isPurchasedPremiumFilter == true && action.event.albumId == "" && action.event.createdTimeInterval > 0) action.event.copy(
                            extraFilters = FilterPhoto.entries
                        ) else action.event

                    // The event replaces the one in content whether or not it was unlocked.
                    processEvent(contentFlow.value.copy(event = updatedAlbum))

                }
            }
            is DismissAction -> {
                // Turns loading off when the user dismisses.
                viewModelScope.launch(Dispatchers.IO) {
                    LoadingUpdater(this@FilterViewModel, false).run()
                }
            }
        }
    }

    override fun handleAction(event: FilterEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            // Applies the event's loading flag on the IO dispatcher.
            LoadingUpdater(this@FilterViewModel, event.isLoading).run()
        }
    }

}
