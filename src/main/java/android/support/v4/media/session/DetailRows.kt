package android.support.v4.media.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entry.StyledText
import app.entry.draw
import app.ui.LocalAppColors
import drawing.Brush
import theme.textStyle

/** The settings kit's detail row (an app composable under this package's name), in the compiled form its restart lambda calls. */
object DetailRows {
    fun detailRow(title: String?, subtitle: String?, detail: String?, extra: String?, trailing: Brush?, composer: Composer, changed: Int) =
        draw(u0.e0_2.of(composer)) { DetailRow(title.orEmpty(), subtitle, detail, extra, trailing) }
}

/** [title] and [subtitle] on the left, [detail] over [extra] on the right, then the [trailing] slot. */
@Composable
fun DetailRow(title: String, subtitle: String?, detail: String?, extra: String?, trailing: Brush?) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            StyledText(title, textStyle(15.sp, FontWeight.SemiBold, colors.text))
            if (subtitle != null) StyledText(subtitle, textStyle(13.sp, color = colors.textMuted))
        }
        Column(horizontalAlignment = Alignment.End) {
            if (detail != null) StyledText(detail, textStyle(14.sp, color = colors.text))
            if (extra != null) StyledText(extra, textStyle(12.sp, color = colors.textMuted))
        }
        if (trailing != null) trailing.compose(androidx.compose.runtime.currentComposer, 0)
    }
}
