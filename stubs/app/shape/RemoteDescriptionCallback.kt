// Stands for Lottie's ContentModel (a shape model that makes its drawing content for a layer) under
// the name app.shape.RemoteDescriptionCallback; app.shape.ShapePath is one.
package app.shape

import content.Content
import drawing.Layer
import drawing.LottieDrawable
import layers.Context

interface RemoteDescriptionCallback {
    fun createContent(drawable: LottieDrawable, layer: Layer, context: Context): Content
}
