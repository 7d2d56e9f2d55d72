package heading

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.entry.StyledText
import app.ui.LocalAppColors
import theme.textStyle

/** A page's heading (the person page's name), in compiled form. */
object Headline {
    fun show(text: String, composer: androidx.compose.runtime.Composer, changed: Int) = app.entry.draw(u0.e0_2.of(composer)) {
        StyledText(text, textStyle(26.sp, FontWeight.Bold, LocalAppColors.current.text))
    }
}
