/*
 * Renders one search result row by passing the stored view model, row and index to
 * PersonScreenKt.ResultRow when the composer's S check returns true, and calling V otherwise.
 */
package app.ui.lists

import app.browse.SearchViewModel
import tv.dorvonor.core.net.Row
import flow.state.e0_2

class ItemContent(val state: SearchViewModel, val row: Row, val index: Int) : j9.f_2 {
    override fun a(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as e0_2
        val i = changed as Int
        if (composerImpl.S(i and 1, (i and 0x11) != 16)) PersonScreenKt.ResultRow(state, row, index, composerImpl, 8)
        else composerImpl.V()
        return Unit
    }
}
