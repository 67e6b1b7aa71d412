/*
 * Checks the billing manager as the app's startup sets it up. After launching MainActivity signed
 * in to Firebase, it waits for Initialized and reads the filter price and the count of
 * subscription packages from publicState. With no purchases set, a purchase flow ends in Failed,
 * but purchase_start is still logged to analytics. Once an unacknowledged purchase of the filter
 * product is set for INAPP, the same launch ends in Purchased and Adjust's tracked list grows.
 * settle polls the main looper in 100 ms steps, at most 300 times, and names the manager's state
 * on timeout.
 */
package cyneza

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import java.time.Duration

/** Billing as the startup connects it: products loaded, a purchase launched, settled and reported. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val manager = (app.generatedComponent() as AppComponent).cynezaManager.get()
    private val filterId = "aos_pov.consumable.premiumfilters.2.99"

    private fun settle(until: () -> Boolean) {
        repeat(300) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Reports the manager's last state, which shows where billing stopped.
        throw AssertionError("never settled: ${manager.uiState.value}")
    }

    @After
    fun noPurchases() = BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, emptyList())

    @Test
    fun anUnpaidPurchaseFailsAndATestPurchaseIsAcknowledgedAndReported() {
        runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null)).await() }
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            settle { manager.uiState.value is Initialized }
            assertEquals("$2.99", manager.publicState.value.premiumFilterPackage?.oneTimeOfferDetails?.formattedPrice)
            // Six subscription packages are expected from the loaded products.
            assertEquals(6, manager.publicState.value.subscriptionPackages.size)

            scenario.onActivity { runBlocking { manager.launchPurchaseFlow(it, filterId, "") } }
            settle { manager.uiState.value is Failed }
            assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.first == "purchase_start" })

            // acknowledged is false, so reaching Purchased depends on the flow settling the
            // purchase.
            val bought = Purchase("""{"productId":"$filterId","purchaseToken":"t1","acknowledged":false}""", "sig")
            BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, listOf(bought))
            // Taken before the purchase, so the wait below needs a new tracked entry rather than
            // any earlier one.
            val reported = Adjust.tracked.size
            scenario.onActivity { runBlocking { manager.launchPurchaseFlow(it, filterId, "") } }
            settle { manager.uiState.value is Purchased }
            settle { Adjust.tracked.size > reported }
        }
    }
}
