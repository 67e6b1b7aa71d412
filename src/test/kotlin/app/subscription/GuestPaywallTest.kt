package app.subscription

import base.EventSender
import base.UpdateEvent
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guest-package paywall (guest_limit_subscription_screen) as the camera opens it. */
@RunWith(RobolectricTestRunner::class)
class GuestPaywallTest {
    private val payload = """{"eventModel":{"createdTimeInterval":1,"numberOfGuest":5},"isUpdate":true,"screenName":"CAMERA","sourceName":"USER_ACTION"}"""

    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun theFreeTiersComeFirstThenTheStorePackagesAndAPurchaseRaisesTheGuestCount() {
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "guest_limit_subscription_screen", payload, SubscriptionViewModel::class.java)
            val items = model.contentFlow.value.subscriptionItemDisplay
            // Remote Config's free tiers (no product id) first, then the store's priced packages.
            assertEquals(listOf(5 to "Free", 10 to "Free", 25 to "$4.99"), items.take(3).map { it.numberOfGuests to it.displayPrice })
            assertEquals(8, items.size)

            val guests25 = model.contentFlow.value.subPackages.first { it.remotePackage.numberOfGuest == 25 }
            scenario.onActivity { model.onAction(Purchase(guests25, it)) }
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed }

            // Bought (the stand-in's test purchase): the edited event gets the 25 guests, paid, and goes out.
            val sent = CoroutineScope(Dispatchers.IO).async { EventSender.events.filterIsInstance<UpdateEvent>().first() }
            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(com.android.billingclient.api.Purchase("""{"productId":"aos_pov.consumable.guestpackage25","purchaseToken":"g1"}""", "")))
            // Restore: the paywall's reload reads back what the store holds.
            model.onAction(ReloadEvent)
            Paywall.settle("restored") { model.contentFlow.value.pastPurchase?.purchases?.single()?.products == listOf("aos_pov.consumable.guestpackage25") }
            model.sendEvent(UpdateNumberOfGuest(25))
            scenario.onActivity { model.onAction(Purchase(guests25, it)) }
            Paywall.settle("sent") { sent.isCompleted }
            assertEquals(25 to true, sent.getCompleted().eventModel.let { it.numberOfGuest to it.paidEvent })
            assertEquals(25, model.contentFlow.value.event.numberOfGuest)
        }
    }
}
