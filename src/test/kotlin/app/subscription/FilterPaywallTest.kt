package app.subscription

import app.premium.FilterViewModel
import app.premium.Purchase
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.data.FilterPhoto

/** The premium-filter paywall (filter_subscription_screen) as the event settings open it. */
@RunWith(RobolectricTestRunner::class)
class FilterPaywallTest {
    private val product = "aos_pov.consumable.premiumfilters.2.99"
    private val payload = """{"eventModel":{"createdTimeInterval":1},"isUpdate":true,"screenName":"FILTER","sourceName":"USER_ACTION"}"""

    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun unpaidTheFiltersStayLockedAndAPurchaseUnlocksThemAll() {
        Paywall.start().use { scenario ->
            val model = Paywall.open(scenario, "filter_subscription_screen", payload, FilterViewModel::class.java)
            assertEquals("$2.99", model.contentFlow.value.premiumFilterPackage?.oneTimeOfferDetails?.formattedPrice)

            scenario.onActivity { model.onAction(Purchase(it)) }
            Paywall.settle("unpaid end") { model.cynezaManager.uiState.value is cyneza.Failed }
            assertTrue(model.contentFlow.value.event.extraFilters.isEmpty())

            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(com.android.billingclient.api.Purchase("""{"productId":"$product","purchaseToken":"f1"}""", "")))
            scenario.onActivity { model.onAction(Purchase(it)) }
            Paywall.settle("unlocked") { model.contentFlow.value.event.extraFilters == FilterPhoto.entries }

            // Restore: the next event opened on the paywall comes with the filters unlocked.
            val next = Paywall.open(scenario, "filter_subscription_screen", payload, FilterViewModel::class.java)
            Paywall.settle("restored") { next.contentFlow.value.event.extraFilters == FilterPhoto.entries }
        }
    }
}
