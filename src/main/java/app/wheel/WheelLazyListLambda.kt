package app.wheel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Fills the wheel's lazy list with rows drawn by WheelItemsLambda.
 */
class WheelLazyListLambda(
    val wrapAround: Boolean,
    val itemCount: Int,
    val currentIndex: State<Int>,
    val visibleRadius: Int,
    val itemHeightPx: Long,
    val columns: Int,
    val content: ComposableLambda,
    val selectedIndex: Int,
    val centerIndex: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val lazyColumn = p1 as LazyListScope
        // A wrapping wheel is backed by an effectively endless list
        val count = if (wrapAround) Int.MAX_VALUE else itemCount
        lazyColumn.items(
            count = count,
            itemContent = lowered(composableLambdaInstance(
                -2046320887,
                true,
                WheelItemsLambda(
                    currentIndex,
                    visibleRadius,
                    itemHeightPx,
                    columns,
                    wrapAround,
                    content,
                    selectedIndex,
                    centerIndex,
                )
            ))
        )
    }
}

/** A ComposableLambda as a composable type of another arity: a plain cast (Kotlin's `as` would count it as a Function2). */
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(lambda: Any) = lambda as T

