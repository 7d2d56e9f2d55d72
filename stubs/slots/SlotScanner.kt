// Plain stand-ins for the Compose runtime's internal slot table reader, writer and anchors
// (TaskLambda's kinds 16 and 20); the runtime keeps them internal.
package slots

/** A remembered position in the slot table. */
class SlotAnchor(@JvmField var location: Int)

/** The slot table's writer. */
class SlotCursor

/** The slot table's reader: the group it stands in ([parent]) and its moves. */
class SlotScanner(@JvmField var parent: Int = 0) {
    fun indexOf(anchor: SlotAnchor): Int = anchor.location

    fun advanceBy(amount: Int) {
        parent += amount
    }
}
