/*
 * Draws a 24 dp back icon that pops the navigation back stack when tapped; the class is itself a
 * (Composer, Int) function, so a caller can run it with its own composer.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import photography.event.photo.sharing.R

/** The header's back button (missing from the tree, written from its caller EventScreenContent): pops the screen. */
class BackButtonContent(private val navController: NavHostController, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The composable lambda is cast to its (Composer, Int) form and called with changed 0,
     * whatever the caller passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            // The result of popBackStack is ignored, so a tap with nothing left to pop changes
            // nothing.
            Image(painterResource(R.drawable.ic_back), "Back", Modifier.size(24.dp).clickable { navController.popBackStack() })
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
