/*
 * Graphics layer block that sets the layer's X-axis rotation, in degrees, to the stored value.
 */
package app.wheel

class GraphicsLayerLambda(
    val centerRow: Float
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val layerScope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        layerScope.rotationX = centerRow
    }
}
