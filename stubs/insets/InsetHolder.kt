// Stands for the Compose holder of the leading, middle and trailing window insets that a lambda group
// (app.ui.SwitchFunction kinds 3 to 5) reads.
package insets

interface InsetHolder {
    val leadingInsets: Any?
    val middleInsets: Any?
    val trailingInsets: Any?
}
