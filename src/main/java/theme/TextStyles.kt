package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** The app's text style at [fontSize], in the palette's text colour. */
@Composable
fun appTextStyle(fontSize: TextUnit): TextStyle = app.ui.appTextStyle(fontSize, LocalAppColors.current.text)
