// Stands for ui-text's typeface with font settings under its R8 name: h applies a request's settings
// to a loaded typeface; the desktop's typefaces take none, so the typeface is kept.
package w7

object p_2 {
    @JvmStatic
    fun h(settings: Any?, typeface: Any?, font: Any?, weight: Any?, style: Int): Any? = typeface
}
