// Stands for foundation's text Handle (internal there) under the name textinput.Handle.
package textinput

enum class Handle { Cursor, SelectionStart, SelectionEnd }
