/*
 * Renders one section's content by passing the view model, section and padding to
 * PersonScreenKt.SectionContent when the composer's S check returns true, and calling V otherwise.
 */
package app.ui.lists

import app.browse.SearchViewModel
import app.browse.Section
import flow.state.e0_2

class SectionHeaderContent(
    val state: SearchViewModel,
    val config: Section,
    val padding: Float,
) : j9.f_2 {
    override fun a(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as e0_2
        val i = changed as Int
        if (composerImpl.S(i and 1, (i and 0x11) != 16)) PersonScreenKt.SectionContent(state, config, padding, composerImpl, 72)
        else composerImpl.V()
        return Unit
    }
}
