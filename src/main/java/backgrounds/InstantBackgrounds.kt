package backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// The instant events' five background pictures are not in the tree; each is a plain solid placeholder. Without
// arguments (the instant-event card, app.event.card.EventCardContent) it fills its place.
@Composable private fun Placeholder(modifier: Modifier, shape: Shape?, color: Long) = Box(modifier.background(Color(color), shape ?: RectangleShape))

/**
 * Colours are opaque ARGB longs. The default modifier fills the parent, and a null shape draws a
 * plain rectangle. Each of the five styles gets its own colour.
 */
@Composable fun InstantBackground1(modifier: Modifier = Modifier.fillMaxSize(), shape: Shape? = null) = Placeholder(modifier, shape, 0xFF3B2A6B)
@Composable fun InstantBackground2(modifier: Modifier = Modifier.fillMaxSize(), shape: Shape? = null) = Placeholder(modifier, shape, 0xFF1F4E79)
@Composable fun InstantBackground3(modifier: Modifier = Modifier.fillMaxSize(), shape: Shape? = null) = Placeholder(modifier, shape, 0xFF2E6B3A)
@Composable fun InstantBackground4(modifier: Modifier = Modifier.fillMaxSize(), shape: Shape? = null) = Placeholder(modifier, shape, 0xFF7A4A1A)
@Composable fun InstantBackground5(modifier: Modifier = Modifier.fillMaxSize(), shape: Shape? = null) = Placeholder(modifier, shape, 0xFF6B1F3B)
