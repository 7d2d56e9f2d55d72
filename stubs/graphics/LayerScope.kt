// Stands for Compose's GraphicsLayerScope (LayerScope); setRotation sets rotationZ.
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias LayerScope = GraphicsLayerScope

fun GraphicsLayerScope.setRotation(degrees: Float) { rotationZ = degrees }
