// Stands for kotlin.text.Charsets under the app's renamed name app.text3.TextEncodings.
package app.text3

object TextEncodings {
    val utf8 = Charsets.UTF_8
}
