/*
 * Wraps a nullable pin as a Hideable value that is compared, hashed and printed by that pin alone.
 */
package app.browse

class ClearPin(val pin: String?): Hideable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearPin) return false

        if(pin != other.pin) return false

        return true
    }

    override fun hashCode(): Int {
        // A null pin hashes to 0 through Kotlin's nullable hashCode extension.
        return pin.hashCode()
    }

    override fun toString(): String {
        return "Clear(currentPin=$pin)"
    }
}
