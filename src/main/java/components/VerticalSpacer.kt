package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Own helper, missing from the tree; written from its callers: a blank gap of the given height.
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

// Callers also pass a plain number of dp (VerticalSpacer(100)).
@Composable
fun VerticalSpacer(height: Int) = VerticalSpacer(height.dp)
