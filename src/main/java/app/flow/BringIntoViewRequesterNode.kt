/*
 * Node that keeps itself registered in its RequesterList while attached; removing before adding on
 * attach prevents a duplicate entry.
 */
package app.flow

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: RequesterList? = null
    override val shouldAutoInvalidate: Boolean = false

    override fun onAttach() {
        requester?.requesters?.remove(this)
        requester?.requesters?.add(this)
        requester = requester
    }

    override fun onDetach() {
        requester?.requesters?.remove(this)
    }
}
