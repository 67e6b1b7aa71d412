package ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The screens' wide action button; its body is not in the tree: the label, and a spinner while loading. */
object EventTransport {
    @Composable
    fun actionButton(modifier: Modifier, loading: Boolean, textRes: Int, onClick: () -> Unit) {
        // onClick is passed straight through, so taps still call it while loading.
        Button(onClick, modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 16 dp spinner sits before the label, and the label stays shown.
                if (loading) CircularProgressIndicator(Modifier.size(16.dp))
                Text(stringResource(textRes))
            }
        }
    }
}
