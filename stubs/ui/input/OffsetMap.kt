// Stands for Compose's OffsetMapping and TextFieldValue under the names ui.input.OffsetMap and FieldValue.
package ui.input

typealias OffsetMap = androidx.compose.ui.text.input.OffsetMapping

typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
