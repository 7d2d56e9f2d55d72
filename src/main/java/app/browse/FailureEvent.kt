/*
 * Carries a Msg as both a BrowseEvent and a Selectable, exposes it through getMessage, and treats
 * two events as equal when their messages are equal.
 */
package app.browse

import tv.dorvonor.core.net.Msg

class FailureEvent(val msg: Msg): BrowseEvent, Selectable {
    override fun getMessage(): Msg = msg


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureEvent) return false

        if(msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        return msg.hashCode()
    }

    override fun toString(): String {
        return "Failed(msg=$msg)"
    }
}
