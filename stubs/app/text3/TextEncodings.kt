// Stands for kotlin.text.Charsets under the name app.text3.TextEncodings.
package app.text3

object TextEncodings {
    @JvmField
    val utf8 = Charsets.UTF_8
}
