/*
 * Manages store billing and premium status. connectBilling attaches the listener, opens the
 * billing connection and starts product loading in the background. checkPremium, refreshPurchases
 * and handlePassPurchases query purchases, write the premium flag to local storage and publish the
 * working state. launchPurchaseFlow starts a store purchase for product details already in
 * pendingPurchases, then logs an analytics event. Changes go to currentState first and reach
 * publicState only through launchRefresh, while uiState carries the PurchaseState separately.
 */
package cyneza

import android.app.Activity
import android.content.Context
import app.billing.BillingRepository
import app.billing.PurchaseListener
import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.Purchase
import dto.AnalyticsDto
import errors.StringFormat
import app.analytics.event.AnalyticsEvent
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storage.LocalStorage
import timber.log.Timber
import app.analytics.AnalyticsDispatcher

class CynezaManager(
    val appContext: Context,
    val repository: LocalStorage,
    val billingClient: BillingRepository,
) {

    val scope = CoroutineScope(Dispatchers.IO)

    // Working copy of the state; published to [publicState] by launchRefresh()
    private var currentState = CynezaState(
        isPremium = false,
        subscriptionPackages = emptyList(),
        unlimitedPhotoPackage = null,
        premiumFilterPackage = null,
        purchased = null,
        coinPurchased = emptyList(),
        coinAmount = 0,
    )

    /**
     * Holds the initial state until launchRefresh copies currentState into it on the main
     * dispatcher.
     */
    private val _state = MutableStateFlow(currentState)

    val publicState = _state.asStateFlow()

    // The working copy, read and replaced by the product loading and reporting steps.
    var state: CynezaState
        get() = currentState
        set(value) { currentState = value }

    private val _uiState = MutableStateFlow<PurchaseState>(Loading)

    val uiState = _uiState.asStateFlow()

    // The purchase states as the paywalls collect them.
    val events get() = uiState

    /**
     * Whatever value this holds when launchPurchaseFlow runs is sent as the purchase_start
     * parameters.
     */
    var analyticsDto: AnalyticsDto = AnalyticsDto()
    val purchaseMode = PurchaseMode.Normal

    private val purchaseListener = PurchaseListener(this)

    /**
     * This can wrap a working copy that publicState does not show yet.
     */
    fun resetUiState() {
        _uiState.update {
            Initialized(currentState)
        }
    }

    /**
     * Only a true result reloads purchases and writes storage, so a non-premium result leaves both
     * the working copy and the stored flag untouched.
     */
    suspend fun checkPremium(): Boolean {
        val isPremium = billingClient.connectBilling()
        if (isPremium) {
            refreshPurchases(refresh = true, updateState = true)
        }
        return isPremium
    }

    // Stores the premium flag; when premium, optionally reloads the purchases and publishes the state.
    suspend fun refreshPurchases(
        refresh: Boolean,
        updateState: Boolean,
    ) {
        // With refresh false, only the storage write at the end runs.
        if (refresh) {
            scope.launch(Dispatchers.Main) {
            }

            if (updateState) {
                val purchases = billingClient.queryPurchases()

                purchases.filter { it.productType == StoreProductType.ONETIME }.toMutableList().apply {
                    purchases.find { it.productType == StoreProductType.SUBSCRIPTION }?.let { add(it) }
                }

                // The first queried purchase of any type becomes purchased, and an empty result
                // sets it to null.
                val passPurchase = purchases.firstOrNull()

                currentState = currentState.copy(
                    purchased = passPurchase
                )
            }

            // This runs even when updateState is false, republishing the existing working copy.
            launchRefresh()
        }

        // The refresh argument doubles as the stored premium flag: true from checkPremium and
        // matchesPackage, false from handlePassPurchases.
        repository.setPremium(refresh)
    }

    /**
     * Starts a premium check in the background, as checkPremium; a premium user's purchases are
     * then reloaded and published to [publicState].
     */
    fun refreshPurchases() {
        scope.launch { checkPremium() }
    }

    /**
     * Only the purchase's first product id is compared with the subscription package ids, and an
     * empty products list makes first() throw.
     */
    suspend fun matchesPackage(purchase: Purchase): Boolean {
        val match = currentState.let { state ->
            state.subscriptionPackages.firstOrNull { pack ->
                if (pack.storePackage.productId == purchase.products.first()) {
                    return@firstOrNull true
                }
                false
            }
        }

        // A match stores premium true, reloads purchases and publishes them, while no match
        // changes nothing.
        if (match == null) {
            return false
        }

        refreshPurchases(
            refresh = true,
            updateState = true
        )

        return true
    }

    fun updateState(purchaseState: PurchaseState) {
        _uiState.value = purchaseState
    }

    fun updatePurchaseState(purchaseState: PurchaseState) = updateState(purchaseState)

    /**
     * Publishing is posted to the main dispatcher, so whatever currentState holds when this runs
     * is what gets published.
     */
    fun launchRefresh() {
        scope.launch(Dispatchers.Main) {
            _state.value = currentState
        }
    }

    suspend fun handlePassPurchases() {
        val purchases = billingClient.queryPurchases()
        Timber.tag("CynezaManager").d("$purchases")

        // This stores false first. The loop below then sets true again if any purchase in any
        // returned pass matches a subscription package, so two passes with one matching purchase
        // end as premium.
        refreshPurchases(refresh = false, updateState = true)

        purchases.forEach { pass ->
            val products = pass.purchases
            products.forEach { purchase ->
                matchesPackage(purchase)
            }
        }
    }

    suspend fun handlePurchase(purchase: Purchase) {
        billingClient.consumePurchase(purchase)
        Timber.tag("CynezaManager").i("purchase handled")
    }

    /**
     * The list is cleared and the listener set before the connection starts. Product loading is
     * launched without waiting, so this returns before products load.
     */
    suspend fun connectBilling() {
        billingClient.pendingPurchases.clear()
        billingClient.listener = purchaseListener
        billingClient.client.startConnection(billingClient.stateListener)

        scope.launch {
            LoadProducts(this@CynezaManager)()
        }
    }

    suspend fun launchPurchaseFlow(activity: Activity, productId: String, offerId: String) {
        Timber.tag("CynezaManager").d("launch purchase flow")

        // Product details are looked up here by productId, and an id not yet loaded throws before
        // any flow starts.
        val details = billingClient.pendingPurchases.find { it.productId == productId } ?: run {
            throw StringFormat("$productId not found or function queryProducts wasn't called")
        }
        var offerToken: String? = null

        // Only subscriptions get an offer token, taken from their first offer. One-time products
        // and offerless subscriptions build params without one.
        if (details.productType == BillingClient.ProductType.SUBS) {
            details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let {
                offerToken = it
            }
        }

        val productDetailsParamsList = mutableListOf<ProductDetailsParams>()

        ProductDetailsParams.newBuilder().run {
            this.setProductDetails(details)

            offerToken?.let {
                this.setOfferToken(it)
            }

            productDetailsParamsList.add(build())
        }

        val builder = BillingFlowParams.newBuilder()
        builder.setProductDetailsParamsList(productDetailsParamsList)

        builder.setObfuscatedAccountId(offerId)

        val flow = builder.build()

        // The event below is logged once this call returns, whatever the flow's outcome.
        billingClient.client.launchBillingFlow(activity, flow)

        // analyticsDto is encoded to JSON and parsed back into a map to form the event parameters.
        val params = JsonUtils.toMap(
            JsonUtils.json.encodeToString(AnalyticsDto.serializer(), analyticsDto)
        ).toMutableMap().toMutableMap()

        AnalyticsDispatcher.logEvent(
            AnalyticsEvent(
                "purchase_start",
                params
            )
        )
    }
}
