/*
 * Drives the photo-limit paywall through the Paywall helper. It starts the app signed in,
 * navigates to photo_limit_subscription_screen with a camera-style payload, and watches the
 * screen's StoreViewModel. An Unlock click with no purchase set ends in a Failed billing state and
 * leaves the event's per-person limit at 10. Once a purchase of the product is set, the same click
 * raises the limit to 999999, and a second opening of the paywall shows it too. The @After hook
 * clears the INAPP purchases so a later test starts without them.
 */
package app.subscription

import app.event.sync.StoreViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import testing.step
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unlimited-photos paywall (photo_limit_subscription_screen) as the camera opens it. */
@RunWith(RobolectricTestRunner::class)
class PhotoLimitPaywallTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val product = "aos_pov.consumable.unlimitedphoto"
    /**
     * The payload's eventModel has photoPerPerson 10, which is the value the unpaid assert expects
     * to survive.
     */
    private val payload = """{"eventModel":{"createdTimeInterval":1,"photoPerPerson":10},"isUpdate":true,"screenName":"CAMERA","sourceName":"USER_ACTION"}"""

    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun unpaidTheLimitStaysAndAPurchaseLiftsItForThisAndLaterEvents() {
        // Set before start so that every settle loop, including start's own, also steps the
        // compose rule.
        Paywall.tick = { rule.step() }
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "photo_limit_subscription_screen", payload, StoreViewModel::class.java)
            Paywall.settle("event") { model.contentFlow.value.event.photoPerPerson == 10 }
            // The screen shows the product's price and buys through its button.
            Paywall.settle("price shown") { rule.onAllNodesWithText("$1.99").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Unlock").performClick()
            // Waiting for Failed means the assert below runs only after the unpaid attempt has
            // ended, not while it may still change the event.
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed }
            assertEquals(10, model.contentFlow.value.event.photoPerPerson)

            // The purchase's productId is the same product the screen sells, so the next Unlock
            // click finds it.
            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(Purchase("""{"productId":"$product","purchaseToken":"u1"}""", "")))
            rule.onNodeWithText("Unlock").performClick()
            Paywall.settle("unlimited") { model.contentFlow.value.event.photoPerPerson == 999999 }

            // Restore: the unlock is kept, so the next event opened on the paywall is unlimited too.
            val next = Paywall.open(scenario, "photo_limit_subscription_screen", payload, StoreViewModel::class.java)
            Paywall.settle("restored") { next.contentFlow.value.event.photoPerPerson == 999999 }
        }
    }
}
