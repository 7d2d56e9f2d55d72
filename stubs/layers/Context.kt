// Stands for Lottie's BaseLayer (the layer a shape's content is drawn in) under the name
// layers.Context; the Lottie stand-in draws no layers.
package layers

open class Context
