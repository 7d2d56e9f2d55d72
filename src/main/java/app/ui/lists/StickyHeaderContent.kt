/*
 * Renders a sticky header through PersonScreenKt.Header. Unlike the three-argument contents, it
 * tests the changed bits with mask 0x81 against 128 before calling S.
 */
package app.ui.lists

import flow.state.e0_2

class StickyHeaderContent(val section: HeaderSection, val spacing: Float) : j9.g_2 {
    override fun d(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as e0_2
        val i = changed as Int
        if (composerImpl.S(i and 1, (i and 0x81) != 128)) PersonScreenKt.Header(section, spacing, composerImpl, 0)
        else composerImpl.V()
        return Unit
    }
}
