// Stands for Coil's AsyncImagePainter.State.Error, an image load's failed state. The image stand-in
// draws placeholders and never fails, so none is made.
package loading

class LoadFailure(val error: Throwable?)
