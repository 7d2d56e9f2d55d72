// Stands for Compose's TextFieldValue under the name FieldValue.
package editing

typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
