// Stands for Compose's GraphicsLayerScope (LayerScope, GraphicsLayer); setRotation sets rotationZ.
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias LayerScope = GraphicsLayerScope
typealias GraphicsLayer = GraphicsLayerScope

fun GraphicsLayerScope.setRotation(degrees: Float) { rotationZ = degrees }
