/*
 * Runs the premium-filter paywall through the `Paywall` helper. It first buys while the billing
 * client holds no purchase, then with a purchase of the filter product recorded, and checks that
 * the filters unlock only after the paid purchase. A second open must come back unlocked as well.
 */
package app.subscription

import app.premium.FilterViewModel
import com.android.billingclient.api.BillingClient
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import testing.step
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.data.FilterPhoto

/** The premium-filter paywall (filter_subscription_screen) as the event settings open it. */
@RunWith(RobolectricTestRunner::class)
class FilterPaywallTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The product id carried by the recorded test purchase.
     */
    private val product = "aos_pov.consumable.premiumfilters.2.99"
    /**
     * The arguments the paywall opens with: an event, the update flag, and the screen and source
     * names.
     */
    private val payload = """{"eventModel":{"createdTimeInterval":1},"isUpdate":true,"screenName":"FILTER","sourceName":"USER_ACTION"}"""

    /**
     * Clears recorded purchases after each test, so none carry into another test.
     */
    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun unpaidTheFiltersStayLockedAndAPurchaseUnlocksThemAll() {
        // The helper's waits get the rule's frame step as their tick.
        Paywall.tick = { rule.step() }
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "filter_subscription_screen", payload, FilterViewModel::class.java)
            // The screen shows the product's price and buys through its button.
            Paywall.settle("price shown") { rule.onAllNodesWithText("$2.99").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Purchase").performClick()
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed }
            // An unpaid end leaves every extra filter locked.
            assertTrue(model.contentFlow.value.event.extraFilters.isEmpty())

            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(com.android.billingclient.api.Purchase("""{"productId":"$product","purchaseToken":"f1"}""", "")))
            rule.onNodeWithText("Purchase").performClick()
            // The paid purchase unlocks every `FilterPhoto` entry.
            Paywall.settle("unlocked") { model.contentFlow.value.event.extraFilters == FilterPhoto.entries }

            // Restore: the next event opened on the paywall comes with the filters unlocked.
            val next = Paywall.open(scenario, "filter_subscription_screen", payload, FilterViewModel::class.java)
            Paywall.settle("restored") { next.contentFlow.value.event.extraFilters == FilterPhoto.entries }
        }
    }
}
