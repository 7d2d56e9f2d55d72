/*
 * Renders a String label in one of two ways chosen by kind. Kind 0 shows it as a padded title text
 * with semantics attached. Any other kind shows a FeedComposables.message built from a formatted
 * string resource. Both branches use the same shouldRender and skipGroup gate on the flags in p3.
 */
package app.feed

import app.action.Action1
import app.action.Action3
import app.handlers.SemanticsActions
import app.layout.LayoutOps
import app.modifier.Modifiers
import app.res.Strings
import app.runtime.Remembered
import app.runtime.UiComposer
import app.semantics.Semantics
import app.text.Texts
import app.theme.Spacing
import app.theme.ThemeLocals
import tv.dorvonor.mobile.R

class ItemContent2(val label: String, val kind: Int) : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                val style = FeedComposables.titleStyle(composer)
                val spacingKey = ThemeLocals.spacing
                // The start and end insets both come from the Spacing consumed under
                // ThemeLocals.spacing; the other two padSides slots are fixed at 20 and 14.
                val start = (composer.consume(spacingKey) as Spacing).screenPadding()
                val end = (composer.consume(spacingKey) as Spacing).screenPadding()
                val padded = LayoutOps.padSides(Modifiers.EMPTY, start, 20, end, 14)
                var properties = composer.rememberedValue()
                // The semantics properties depend on no inputs, so they are created once when the
                // slot is empty and reused on every later pass.
                if (properties === Remembered.EMPTY) {
                    properties = SemanticsActions(27)
                    composer.updateRememberedValue(properties)
                }
                val modifier = Semantics.apply(padded, false, properties as Action1)
                Texts.text(label, style, modifier, 0L, 2, 0, composer, 24576, 40)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            val composer = p2 as UiComposer
            val flags = p3 as Int
            if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                // The label is the only format argument given to the string resource.
                FeedComposables.message(
                    Strings.format(R.string.b_kind_everything_under, arrayOf<Any?>(label), composer),
                    composer,
                    0,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
