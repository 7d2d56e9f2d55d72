package app.text

import androidx.compose.ui.text.TextStyle

/** A label's [text] and its [style], as the feed's styled label takes them. */
class TextSpec(val text: String, val style: TextStyle)
