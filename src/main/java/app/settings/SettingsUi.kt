package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.browse.WordsSpec
import app.browse.SettingsState
import app.entry.draw

// The settings kit (UiComponentsKt.kt) in the compiled form the compiled rows call it in: args...,
// the composer, the changed flags and the mask of the arguments left at their defaults.

typealias ButtonRole = ButtonVariant

object SettingsUi {
    /** [caption] (the app's caption). */
    fun caption(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { app.settings.caption(text) }

    /** The colour of secondary text, packed. */
    val secondaryColor: Long = grayTextColor.value.toLong()

    /** [resolveText] of [w]. */
    @Suppress("UNCHECKED_CAST")
    fun resolveText(w: WordsSpec, composer: u0.e0_2): String {
        val text: @Composable () -> String = { app.settings.resolveText(w) }
        return (text as Function2<Any?, Any?, String>).invoke(composer, 0)
    }

    /** [TitleWithSubtitle]. */
    fun DetailHeader(title: String, subtitle: String?, modifier: Modifier, composer: u0.e0_2, changed: Int) =
        draw(composer) { TitleWithSubtitle(title, subtitle, modifier) }

    /** [SelectableButton]: a plain button unless [role] says otherwise, described by [description] when given. */
    fun ActionButton(text: String, modifier: Modifier?, role: ButtonRole?, enabled: Boolean, description: String?, compact: Boolean, onClick: j9.a_2, composer: u0.e0_2, changed: Int, mask: Int) =
        // Bit 3 of the mask leaves enabled at its default, true; the other defaults are the null or false passed.
        draw(composer) { SelectableButton(text, modifier ?: Modifier, role ?: ButtonRole.PLAIN, enabled || mask and 8 != 0, description, compact) { onClick.invoke() } }
}

/** The settings model's actions the compiled rows name by kind: 11 keeps the device whose removal was asked. */
class ViewModelAction(private val viewModel: SettingsState, private val kind: Int) : j9.a_2 {
    override fun invoke(): Any? {
        if (kind == 11) viewModel.dismissDevicePrompt()
        return Unit
    }
}
