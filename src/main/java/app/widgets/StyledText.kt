package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle

/** A text in [style] (in the theme's text colour unless it names one), as the room screen draws its lines. */
@Composable
fun StyledText(text: String, style: TextStyle) =
    app.entry.StyledText(text, if (style.color.isSpecified) style else style.copy(color = app.ui.LocalAppColors.current.text))
