/*
 * Runs the guest-package paywall through the `Paywall` helper. It checks the order of the package
 * list, picks the 25-guest package on the screen's wheel, and confirms that buying with no
 * purchase recorded ends unpaid. After a purchase is recorded and the paywall reloads, buying
 * sends an update event marked paid with 25 guests. The payload sets the event's guest count to 5,
 * which the list's first free tier matches.
 */
package app.subscription

import base.EventSender
import base.UpdateEvent
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.After
import org.junit.Rule
import testing.step
import testing.stepUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guest-package paywall (guest_limit_subscription_screen) as the camera opens it. */
@RunWith(RobolectricTestRunner::class)
class GuestPaywallTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The arguments the paywall opens with, starting from an event with 5 guests.
     */
    private val payload = """{"eventModel":{"createdTimeInterval":1,"numberOfGuest":5},"isUpdate":true,"screenName":"CAMERA","sourceName":"USER_ACTION"}"""

    /**
     * Clears recorded purchases after each test, so none carry into another test.
     */
    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun theFreeTiersComeFirstThenTheStorePackagesAndAPurchaseRaisesTheGuestCount() {
        // The helper's waits get the rule's frame step as their tick.
        Paywall.tick = { rule.step() }
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "guest_limit_subscription_screen", payload, SubscriptionViewModel::class.java)
            val items = model.contentFlow.value.subscriptionItemDisplay
            // Remote Config's free tiers (no product id) first, then the store's priced packages.
            assertEquals(listOf(5 to "Free", 10 to "Free", 25 to "$4.99"), items.take(3).map { it.numberOfGuests to it.displayPrice })
            // Eight packages in total, free tiers and priced ones together.
            assertEquals(8, items.size)

            // The screen's wheel shows the packages; picking the 25 guests and its button buys it.
            rule.stepUntil("the wheel") { true.takeIf { rule.onAllNodesWithText("Free").fetchSemanticsNodes().isNotEmpty() } }
            // Index 2 is the third package, the 25 guests at $4.99.
            rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
            rule.stepUntil("25 guests at $4.99") { true.takeIf { rule.onAllNodesWithText("$4.99").fetchSemanticsNodes().isNotEmpty() } }
            // Scrolling the wheel also sets the model's guest count.
            Paywall.settle("25 picked") { model.contentFlow.value.numberOfGuest == 25 }
            rule.onNodeWithText("Buy now").performClick()
            // With no purchase recorded, the buy ends in `Failed`.
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed }

            // Bought (the stand-in's test purchase): the edited event gets the 25 guests, paid, and goes out.
            val sent = CoroutineScope(Dispatchers.IO).async { EventSender.events.filterIsInstance<UpdateEvent>().first() }
            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(com.android.billingclient.api.Purchase("""{"productId":"aos_pov.consumable.guestpackage25","purchaseToken":"g1"}""", "")))
            // Restore: the paywall's reload reads back what the store holds.
            model.onAction(ReloadEvent)
            // Waits until the reload holds exactly the recorded guest-package purchase.
            Paywall.settle("restored") { model.contentFlow.value.pastPurchase?.purchases?.single()?.products == listOf("aos_pov.consumable.guestpackage25") }
            rule.onNodeWithText("Buy now").performClick()
            Paywall.settle("sent") { sent.isCompleted }
            // The sent event carries the 25 guests and is marked paid.
            assertEquals(25 to true, sent.getCompleted().eventModel.let { it.numberOfGuest to it.paidEvent })
            // The model's own event is raised to 25 as well.
            assertEquals(25, model.contentFlow.value.event.numberOfGuest)
        }
    }
}
