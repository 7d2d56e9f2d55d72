/*
 * Holds a new PIN and an optional current PIN, with equality and hashing over both fields; two
 * null currentPin values count as equal.
 */
package app.browse

class PinChange(
    @JvmField val pin: String,
    @JvmField val currentPin: String?,
) : Hideable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PinChange) {
            return false
        }
        if (pin != other.pin) {
            return false
        }
        if (currentPin != other.currentPin) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = pin.hashCode() * 31
        val currentPin = this.currentPin
        // A null currentPin adds 0, leaving pin.hashCode() * 31.
        return result + (currentPin?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Set(pin=" + pin + ", currentPin=" + currentPin + ")"
    }
}
