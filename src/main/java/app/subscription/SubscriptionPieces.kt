package app.subscription

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppColors

// The guest paywall's package carousel items and the wheel's focus band; their bodies are not in
// the tree: each package shows its guest count, and the band is left clear (the focused card
// draws its own highlight).

fun LazyListScope.subscriptionPackageItems(packages: List<SubscriptionPackage>) {
    // One item is drawn per package, keyed by position, so reordering the list moves item state by
    // index.
    items(packages.size) { Text("${packages[it].remotePackage.numberOfGuest}", color = AppColors.text) }
}

/**
 * Draws nothing.
 */
@Composable
fun SelectionFrame() = Unit
