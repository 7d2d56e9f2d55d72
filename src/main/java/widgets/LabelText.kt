package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.BodyText

/** A line of text in the given style. */
@Composable
fun LabelText(text: String, style: TextStyle, modifier: Modifier = Modifier) = BodyText(text, style, modifier)
