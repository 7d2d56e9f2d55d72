/*
 * A Listener that carries a failure Msg and whether it may be retried; two instances are equal
 * only when both fields match.
 */
package app.browse

import tv.dorvonor.core.net.Msg

class RetriableFailure(val msg: Msg, val retriable: Boolean): Listener {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetriableFailure) return false

        if(msg != other.msg) return false
        if(retriable != other.retriable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msg.hashCode()
        // The two Boolean hash values differ, so failures with the same message but different
        // retriable flags also hash differently.
        result = 31 * result + retriable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failed(msg=$msg, retriable=$retriable)"
    }
}
