// Stands for Compose's CommitTextCommand (the text typed and the new cursor position), the real one.
package text

typealias TextInput = androidx.compose.ui.text.input.CommitTextCommand
