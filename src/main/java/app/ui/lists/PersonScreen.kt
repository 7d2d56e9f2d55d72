package app.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entry.StyledText
import app.entry.clickableWithScale
import app.ui.LocalAppColors
import theme.textStyle
import images.ImageKind
import images.RemoteImage
import navigation.Navigation
import routes.TitleRoute
import tv.dorvonor.core.net.Item

/** A section's heading: its [title] and how many titles it holds. */
class HeaderSection(val title: String, val count: Int)

/** A section's sticky heading, [spacing] dp from the screen's edges. */
@Composable
fun Header(section: HeaderSection, spacing: Float) {
    val colors = LocalAppColors.current
    Box(Modifier.fillMaxWidth().background(colors.background).padding(horizontal = spacing.dp, vertical = 10.dp)) {
        StyledText("${section.title} (${section.count})", textStyle(18.sp, FontWeight.SemiBold, colors.text))
    }
}

/** A row of titles, each card [size] dp wide; a tap opens the title through the screen's navigator. */
@Composable
fun ResultList(items: List<*>, size: Float) {
    val colors = LocalAppColors.current
    val navigator = Navigation.LocalNavigator.current
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items.filterIsInstance<Item>(), key = { it.type + ":" + it.id }) { item ->
            Column(Modifier.width(size.dp).clickableWithScale(item.name) { navigator?.open(TitleRoute(item.type, item.id)) }) {
                RemoteImage(item.poster, ImageKind.POSTER, Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)))
                StyledText(item.name, textStyle(13.sp, color = colors.text), Modifier.padding(top = 6.dp), maxLines = 2)
                if (item.releaseInfo.isNotEmpty()) StyledText(item.releaseInfo, textStyle(12.sp, color = colors.textMuted))
            }
        }
    }
}
