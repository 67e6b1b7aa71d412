/*
 * Turns one purchase status into view-model updates: failure and cancellation clear loading,
 * initialization stores the product, and a purchase is recorded and, for the configured unlimited
 * product, starts background work. CollectFlowJob builds one handler per status and can cancel it
 * mid-run, but the IO jobs belong to viewModelScope and keep running.
 */
package app.event.sync

import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config.ProductConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import json.JsonUtils as JsonProvider
import cyneza.CancelPurchase
import cyneza.Failed
import cyneza.Initialized
import cyneza.Loading
import cyneza.Purchased
import cyneza.PurchaseState

class PurchaseResultHandler(
    val result: PurchaseState,
    val viewModel: StoreViewModel
) {
    suspend operator fun invoke() {
        when (result) {
            is Failed -> {
                viewModel.dispatchEvent(LoadingEvent(isLoading = false))
            }
            is Purchased -> {
                viewModel.processEvent(
                    viewModel.contentFlow.value.copy(
                        pastPurchase = viewModel.cynezaManager.publicState.value.purchased
                    )
                )
                // Only purchaseState 1 goes on; other values stop after pastPurchase is recorded.
                if (result.purchase.purchaseState == 1) {
                    val purchase = result.purchase
                    val productId = purchase.products
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val unlimitedPhotoJson = remoteConfig.getString("product_unlimited_photo")
                    // The remote config value must decode as ProductConfig JSON, or the exception
                    // leaves invoke.
                    val unlimitedPhotoPackage = JsonProvider.json.decodeFromString(
                        ProductConfig.serializer(),
                        unlimitedPhotoJson
                    ).productId
                    if (productId.contains(unlimitedPhotoPackage)) {
                        val currentEventModel = viewModel.contentFlow.value.event
                        // The event is read before the launch, so saveStateCoroutine gets that
                        // value and a copy with photoPerPerson set to 999999.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.saveStateCoroutine(currentEventModel, currentEventModel.copy(photoPerPerson = 999999))
                        }

                        // This runs apart from the save, and nothing orders the two IO jobs.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.processPurchaseCoroutine(purchase)
                        }
                    }
                }
            }
            is CancelPurchase -> {
                viewModel.dispatchEvent(LoadingEvent(isLoading = false))
            }
            is Initialized -> {
                viewModel.processEvent(viewModel.contentFlow.value.copy(
                    unlimitedPhotoPackage = result.cynezaState.unlimitedPhotoPackage
                ))
            }
            is Loading -> {

            }
        }
    }
}
