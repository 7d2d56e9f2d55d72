package app.browse

import tv.dorvonor.core.net.Msg

/** A problem state showing [msg]. */
internal data class ProblemState(val msg: Msg) : Hideable {
    /**
     * Prints as "Problem(...)" rather than the data-class default "ProblemState(...)".
     */
    override fun toString(): String = "Problem(msg=$msg)"
}
