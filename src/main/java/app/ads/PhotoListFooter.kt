package app.ads

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The item after the picker's grid (PhotoListContent2), missing from the tree: a space of [height] dp (kind 0, the one kind built). */
class PhotoListFooter(private val height: Int, private val kind: Int) : (Any?, Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        (@Composable { Spacer(Modifier.height(height.dp)) } as (Composer, Int) -> Unit)(composer, changed)
        return Unit
    }
}

/**
 * The lambda as the composable content type its caller takes, unchecked: Kotlin's checked cast to a function type
 * counts a ComposableLambda as a Function2 (its first function type), so a cast to a receiver's content type fails.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ComposableLambda.asContent(): T = this as T
