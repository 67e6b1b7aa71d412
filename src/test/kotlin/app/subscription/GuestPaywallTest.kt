package app.subscription

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guest-package paywall (guest_limit_subscription_screen) as the camera opens it. */
@RunWith(RobolectricTestRunner::class)
class GuestPaywallTest {
    private val payload = """{"eventModel":{"createdTimeInterval":1,"numberOfGuest":5},"isUpdate":true,"screenName":"CAMERA","sourceName":"USER_ACTION"}"""

    @Test
    fun theFreeTiersComeFirstThenTheStorePackagesAndAnUnpaidPurchaseEndsFailed() {
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "guest_limit_subscription_screen", payload, SubscriptionViewModel::class.java)
            val items = model.contentFlow.value.subscriptionItemDisplay
            // Remote Config's free tiers (no product id) first, then the store's priced packages.
            assertEquals(listOf(5 to "Free", 10 to "Free", 25 to "$4.99"), items.take(3).map { it.numberOfGuests to it.displayPrice })
            assertEquals(8, items.size)

            val guests25 = model.contentFlow.value.subPackages.first { it.remotePackage.numberOfGuest == 25 }
            scenario.onActivity { model.onAction(Purchase(guests25, it)) }
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed && !model.contentFlow.value.isLoading }
        }
    }
}
