// Stands for Compose Android's text paint state, plain: its font resolver and the link of the
// typeface results it keeps reachable.
package app.paint

class TextPaintState(val fontResolver: Any?) {
    var typefaceLink: Any? = null
}
