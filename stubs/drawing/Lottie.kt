// Stand in for Lottie's LottieDrawable and LottieComposition (drawing.Layer), which its shape models
// receive; the Lottie stand-in renders no composition, so they hold nothing.
package drawing

class LottieDrawable

class Layer
