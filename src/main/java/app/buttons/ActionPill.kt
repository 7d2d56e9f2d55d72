package app.buttons

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.entry.draw
import app.settings.SelectableButton

typealias ButtonKind = app.settings.ButtonVariant

/** A labelled pill button in compiled form (EntryScreens' invite buttons): [description] is what it reads as; bit 2 of [mask] leaves [kind] plain. */
fun ActionPill(label: String, icon: Any?, kind: ButtonKind?, busy: Boolean, description: String, compact: Boolean, onClick: () -> Unit, composer: u0.e0_2, changed: Int, mask: Int) =
    draw(composer) {
        SelectableButton(label, Modifier.semantics { contentDescription = description }, kind ?: ButtonKind.PLAIN, enabled = !busy, compact = compact, onClick = onClick)
    }
