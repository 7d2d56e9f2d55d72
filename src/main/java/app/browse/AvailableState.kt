/*
 * Marks a handle as available, a HandleState with a short printed form.
 */
package app.browse

data class AvailableState(val handle: String) : HandleState {
    override fun toString(): String = "Available(handle=$handle)"
}
