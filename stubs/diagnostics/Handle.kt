// Stands for Compose foundation's internal Handle (which selection handle: the text cursor's, or a
// selection's start or end), which diagnostics.cursorHandleSemantics publishes.
package diagnostics

enum class Handle { Cursor, SelectionStart, SelectionEnd }
