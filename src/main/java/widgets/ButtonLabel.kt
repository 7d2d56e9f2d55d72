package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.entry.EntryButton

/** A plain (not primary) button with a text label, as the entry card draws it. */
@Composable
fun ButtonLabel(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    EntryButton(text, modifier, false, false, true, onClick, u0.e0_2.of(currentComposer), 0, 0)
