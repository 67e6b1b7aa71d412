/*
 * Builds the subscription plans shown on screen from two sources: active free plans in the remote
 * config JSON "subscription_items", and active packages in cynezaManager's public state, with free
 * plans listed first. Collectors started in init keep the purchased list and packages in step with
 * that public state, and keep subscriptionStatus in step with the encrypted status in local
 * storage. handleAction covers UI actions such as guest count, loading and forwarded UI events.
 * onAction covers the screen argument, premium reload, purchase launch, marking an event paid and
 * filtering plans for an event. Every state change passes a copy of contentFlow.value to
 * processEvent, and InitArg should come before Purchase so analytics get the screen and source
 * names.
 */
package app.subscription

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher as FirebaseAnalyticDispatcher
import dto.AnalyticsDto
import app.crypto.decryptAes
import app.event.model.RemoteConfigSubscription
import app.event.model.EventModel
import app.album.Album
import app.event.model.PurchaseModel as SubscriptionStatus
import storage.LocalStorage
import cyneza.CynezaManager
import app.usecase.FirestoreUseCase
import json.JsonUtils as JsonProvider
import app.base.BaseViewModel
import base.EventSender
import base.UpdateEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

class SubscriptionViewModel(
    val cynezaManager: CynezaManager,
    firestoreUsecase: FirestoreUseCase,
    private val localStorage: LocalStorage
) :
    BaseViewModel<SubscriptionAction, SubscriptionState, SubscriptionEvent>() {
    /**
     * Set by InitArg and read by Purchase for analytics; while it is null, Purchase uses "HOME"
     * and "LAUNCH_APP".
     */
    var subscriptionArg: SubscriptionArg? = null
    /**
     * Replaced by the storage collector in init on each emission; it is null while the stored
     * string is empty.
     */
    var subscriptionStatus: SubscriptionStatus? = null
    // The names the purchase handlers use: the stored status, its store, the argument (editing = update).
    var payload: SubscriptionStatus?
        get() = subscriptionStatus
        set(value) { subscriptionStatus = value }
    val repository get() = localStorage
    val editArgs get() = subscriptionArg

    init {

        //create items list for config item
        val freeSubscriptionFirebase = FirebaseRemoteConfig.getInstance().getString("subscription_items")
        // The config value must be a JSON array of RemoteConfigSubscription. Decoding runs during
        // construction, so a string that does not parse throws there.
        val freeItems: List<RemoteConfigSubscription> = JsonProvider.json.decodeFromString(
            ListSerializer(RemoteConfigSubscription.serializer()), freeSubscriptionFirebase
        ).filter {
            // isActive must be exactly true, so a null isActive counts as inactive; a null
            // productId marks a free plan.
            it.productId == null && it.isActive == true
        }
        val freeItemsDisplay = freeItems.map {
            SubscriptionItem(
                id = it.id.orEmpty(),
                numberOfGuests = it.numberOfGuest ?: 0,
                displayPrice = it.price ?: "Free",
                productId = it.productId.orEmpty(),
                isFree = it.productId.isNullOrEmpty()
            )
        }

        //create items list for active product
        val subProducts = cynezaManager.publicState.value.subscriptionPackages.filter {
            it.remotePackage.isActive == true
        }
        val activeItems = subProducts.map {
            val activeItem = it.remotePackage
            val storeItem = it.storePackage
            // When the store package has no one-time offer, the ?. chain gives null, and
            // toString() turns it into the text "null".
            val price = storeItem.oneTimeOfferDetails?.formattedPrice.toString()
            SubscriptionItem(
                id = activeItem.id.orEmpty(),
                numberOfGuests = activeItem.numberOfGuest ?: 0,
                displayPrice = price,
                productId = activeItem.productId.orEmpty(),
                isFree = activeItem.productId.isNullOrEmpty()
            )
        }

        // Free plans come first, followed by paid plans, and this is the order the list is
        // displayed in.
        val states = mutableListOf<SubscriptionItem>()
        states.addAll(freeItemsDisplay)
        states.addAll(activeItems)
        // Uses a single snapshot of the public state. Later updates come from the collector below,
        // which refreshes subPackages and pastPurchase but never rebuilds subscriptionItemDisplay.
        processEvent(
            contentFlow.value.copy(
                freePackages = freeItems,
                subPackages = cynezaManager.publicState.value.subscriptionPackages,
                subscriptionItemDisplay = states,
                pastPurchase = cynezaManager.publicState.value.purchased
            )
        )
        cynezaManager.refreshPurchases()
        // Each purchase state goes to PurchaseStateHandler.
        viewModelScope.launch(Dispatchers.IO) { EventCollector(this@SubscriptionViewModel).invoke(this) }
        viewModelScope.launch(Dispatchers.IO) {
            cynezaManager.publicState.collect { storeState ->
                processEvent(
                    contentFlow.value.copy(
                        subPackages = storeState.subscriptionPackages,
                        pastPurchase = storeState.purchased
                    )
                )
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // An empty string means no status has been saved; any other value is decrypted with
            // decryptAes and then parsed as JSON.
            localStorage.getSubscriptionStatus().collect { savedStatus ->
                subscriptionStatus = if (savedStatus != "") {
                    JsonProvider.json.decodeFromString(
                        SubscriptionStatus.serializer(), savedStatus.decryptAes()
                    )
                } else {
                    null
                }
            }
        }
    }

    fun sendEvent(event: SubscriptionAction) = dispatchEvent(event)

    fun updateState(state: SubscriptionState) = setState(state)

    /**
     * Positional arguments, so their order must match SubscriptionState's constructor.
     */
    override fun createInitialState(): SubscriptionState = SubscriptionState(emptyList(), emptyList(), emptyList(), null, null, Album(), EventModel(), false, null, 0)

    override fun handleAction(event: SubscriptionAction) {
        when (event) {
            is UpdateNumberOfGuest -> {
                viewModelScope.launch(Dispatchers.IO) {
                    processEvent(contentFlow.value.copy(numberOfGuest = event.numberOfGuest))
                }
            }

            is UpdateLoading -> setLoading(event.isLoading)
            is UiEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    EventSender.send(event.uiEvent)
                }
            }

        }
    }

    override fun onAction(action: SubscriptionEvent) {
        when (action) {
            is InitArg -> {
                // Clears any earlier status and loading before the new argument is stored.
                resetStatus()
                setLoading(false)
                subscriptionArg = action.subscriptionArg
            }

            is ReloadEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Any failure is printed and swallowed, so the state stays unchanged.
                        cynezaManager.checkPremium()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            is Purchase ->{
                viewModelScope.launch(Dispatchers.IO) {
                    // Loading is raised here and lowered in finally, so it is reset whether
                    // launching the flow succeeds or throws.
                    sendEvent(UpdateLoading(true))
                    try {
                        val productIdLaunchPurchase = action.subscriptionPackage.storePackage
                        val orderDetails =
                            productIdLaunchPurchase.subscriptionOfferDetails.firstOrNull()
                        val pricingPhase =
                            orderDetails?.pricingPhases?.firstOrNull()

                        cynezaManager.analyticsDto = AnalyticsDto(
                            screenView = subscriptionArg?.screenName ?: "HOME",
                            fluxView = subscriptionArg?.sourceName ?: "LAUNCH_APP",
                            price = pricingPhase?.priceAmountMicros?.toDouble(),
                            currency = pricingPhase?.priceCurrencyCode,
                            productId = productIdLaunchPurchase.productId
                        )

                        cynezaManager.launchPurchaseFlow(
                            activity = action.activity,
                            productId = productIdLaunchPurchase.productId,
                            offerId = FirebaseAnalyticDispatcher.userId.orEmpty()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        sendEvent(UpdateLoading(false))
                    }
                }
            }

            is SyncEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    setLoading(true)
                    val subscription = action.event
                    viewModelScope.launch(Dispatchers.IO) {
                        // Takes the guest count from the current state and marks the event paid; a
                        // state count of 100 gives a paid event with 100 guests.
                        val newEvent =
                            contentFlow.value.let { state ->
                                subscription.copy(

                                    numberOfGuest = state.numberOfGuest,

                                    paidEvent = true
                                )
                            }

                        processEvent(
                            contentFlow.value.copy(
                                event = newEvent
                            )
                        )
                        // The updated event is sent out before loading is cleared and the status
                        // is reset.
                        EventSender.send(UpdateEvent(newEvent, false))
                        setLoading(false)
                        resetStatus()
                    }
                }
            }

            is UpdateEventModel -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val subscriptionItems = contentFlow.value.subscriptionItemDisplay
                    // Keeps plans big enough for the event; an event of 80 guests keeps the 100
                    // and 200 plans and drops the 50 plan.
                    val availableItems = subscriptionItems.filter {
                        it.numberOfGuests >= action.event.numberOfGuest
                    }
                    val freeSubscriptionFirebase =
                        FirebaseRemoteConfig.getInstance().getString("subscription_items")
                    // largest guest count offered by an active free plan
                    val maxFreeGuest = JsonProvider.json.decodeFromString(
                        ListSerializer(RemoteConfigSubscription.serializer()), freeSubscriptionFirebase
                    ).filter {
                        it.productId == null && it.isActive == true
                    }.maxByOrNull { it.numberOfGuest ?: 0 }?.numberOfGuest ?: 0
                    // Reads the stored status once at this point, instead of relying on the
                    // subscriptionStatus field.
                    val savedStatus = localStorage.getSubscriptionStatus().first()
                    val status = if (savedStatus != "") {
                        JsonProvider.json.decodeFromString(
                            SubscriptionStatus.serializer(), savedStatus.decryptAes()
                        )
                    } else {
                        null
                    }
                    // When a free plan exists, state changes only if the stored status allows more
                    // guests than any free plan and the event is saved (createdTimeInterval > 0) but
                    // not paid. For example, free max 50 and a status of 200 set numberOfGuest to 200.
                    // Otherwise nothing is updated.
                    if (maxFreeGuest > 0) {
                        if (status?.numberOfGuest != null && status.numberOfGuest > maxFreeGuest &&
                            !action.event.paidEvent && action.event.createdTimeInterval > 0L
                        ) {
                            processEvent(
                                contentFlow.value.copy(
                                    subscriptionItemDisplay = if (action.isUpdate) availableItems else subscriptionItems,
                                    event = action.event.copy(numberOfGuest = status.numberOfGuest)
                                )
                            )
                        }
                    } else {
                        processEvent(
                            contentFlow.value.copy(
                                subscriptionItemDisplay = if (action.isUpdate) availableItems else subscriptionItems,
                                event = action.event
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Asynchronous: the change lands in a launched coroutine, so reading contentFlow right after
     * this call may not show it yet.
     */
    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            processEvent(
                contentFlow.value.copy(
                    isLoading = isLoading
                )
            )
        }
    }
}
