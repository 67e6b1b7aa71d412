package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A paywall's purchase section (also named PurchaseSection): the product's name and price over the
 * buy button, with a spinner while a purchase or the screen is loading. Its body is not in the tree;
 * this draws what its callers pass.
 */
@Composable
fun PacksPurchaseDialog(
    modifier: Modifier, isLoading: Boolean, showLoading: Boolean, formattedPrice: String?, title: String,
    buttonText: String, onClick: () -> Unit,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title)
        // While the price is null, no price line is drawn.
        if (formattedPrice != null) Text(formattedPrice)
        // Either flag shows the spinner; the button below stays in place and keeps its click
        // handler.
        if (isLoading || showLoading) CircularProgressIndicator(Modifier.size(24.dp))
        Button(onClick, Modifier.fillMaxWidth()) { Text(buttonText) }
    }
}
