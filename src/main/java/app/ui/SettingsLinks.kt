package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.entry.draw
import app.settings.StyledText

/** A link of the settings footer in the compiled form FlowRowContent calls it in: [StyledText], at least [minHeight] dp tall. */
fun linkText(text: String, style: TextStyle, minHeight: Float, onClick: () -> Unit, composer: u0.e0_2, changed: Int) =
    draw(composer) { StyledText(text, style, minHeight.dp, onClick) }
