// Stand in for Lottie's drawing contents: Content, and ShapeContent, the content of one shape path
// (app.shape.ShapePath) in its layer of a drawable; the Lottie stand-in draws no paths.
package content

import app.shape.ShapePath
import drawing.LottieDrawable
import layers.Context

interface Content

class ShapeContent(val drawable: LottieDrawable, val layer: Context, val shapePath: ShapePath) : Content
