// Stands for the receiver of a bound reference to a `current()` getter (a state holder's value).
package app.state

fun interface SnapshotSource {
    fun current(): Any?
}
