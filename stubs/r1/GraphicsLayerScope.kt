// Stands for androidx.compose.ui.graphics.GraphicsLayerScope under the R8 package the app's layer
// blocks name it by.
package r1

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
