@file:JvmName("PersonScreens")

package app.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.browse.SearchViewModel
import app.browse.Section
import app.entry.StyledText
import app.entry.clickableWithScale
import app.gate.LocalAppSession
import app.ui.LocalAppColors
import theme.textStyle
import images.ImageKind
import images.RemoteImage
import navigation.Navigation
import routes.TitleRoute
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row
import tv.dorvonor.mobile.R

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
    // The person page provides its navigator; search's results open through the session's.
    val navigator = Navigation.LocalNavigator.current ?: LocalAppSession.current.navigator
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

/** A search section, [padding] dp from the screen's edges: its type's heading, then its titles on one row. */
@Composable
fun SectionContent(state: SearchViewModel, section: Section, padding: Float) {
    val title = stringResource(if (section.type == "movie") R.string.b_type_movie else R.string.b_type_series)
    Column {
        StyledText(title, textStyle(22.sp, color = LocalAppColors.current.text), Modifier.padding(horizontal = padding.dp, vertical = 8.dp))
        ResultList(section.items, 120f)
    }
}

/** A catalogue row among search's results: its title, then its titles on one row. */
@Composable
fun ResultRow(state: SearchViewModel, row: Row, index: Int) = RowResults(row)

/** A catalogue row's title, then its titles on one row. */
@Composable
fun RowResults(row: Row) {
    Column {
        StyledText(row.title, textStyle(22.sp, color = LocalAppColors.current.text), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        ResultList(row.items, 120f)
    }
}

/** The page's parts in the compiled form app/ui/lists' item contents call them in. */
object PersonScreenKt {
    /** [bodyTextStyle], read through [composer] (SnapshotEffectLambda's kind 6). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bodyTextStyle(composer: flow.state.e0_2): TextStyle {
        val read: @Composable () -> TextStyle = { app.ui.lists.bodyTextStyle() }
        return (read as Function2<Any?, Any?, Any?>).invoke(composer, 1) as TextStyle
    }

    /** A section of the page: [content] (a composable lambda), 8 dp above and below. */
    fun section(content: Any, composer: flow.state.e0_2, changed: Int) = app.entry.draw(composer as u0.e0_2) {
        Column(Modifier.padding(vertical = 8.dp)) { compose.Calls.invoke(content, androidx.compose.runtime.currentComposer, 0) }
    }

    /** A padded column holding [content], a compiled composable block. */
    @Suppress("UNCHECKED_CAST")
    fun frame(content: Any, composer: Any, changed: Int) = app.entry.draw(u0.e0_2.of(composer)) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    fun Header(section: HeaderSection, spacing: Float, composer: flow.state.e0_2, changed: Int) = app.entry.draw(composer as u0.e0_2) { app.ui.lists.Header(section, spacing) }

    fun ResultList(items: List<*>, size: Float, composer: flow.state.e0_2, changed: Int) = app.entry.draw(composer as u0.e0_2) { app.ui.lists.ResultList(items, size) }

    fun SectionContent(state: SearchViewModel, section: Section, padding: Float, composer: flow.state.e0_2, changed: Int) =
        app.entry.draw(composer as u0.e0_2) { app.ui.lists.SectionContent(state, section, padding) }

    fun ResultRow(state: SearchViewModel, row: Row, index: Int, composer: flow.state.e0_2, changed: Int) =
        app.entry.draw(composer as u0.e0_2) { app.ui.lists.ResultRow(state, row, index) }

    /** A monospace line of [text] at [size] (a packed TextUnit) in the palette's text colour at 72%: RenderAction's kind 0 draws it, its kind 1 restarts it. */
    @JvmStatic
    fun showPersonScreen(size: Long, text: String, composer: flow.state.Composer, changed: Int) {
        val restart = composer.c0(-1)
        app.settings.RenderAction(text, size).call2(restart, changed)
        restart.t()?.d = app.settings.RenderAction(size, 0, text)
    }

    /** A person's round photo at [url], [size] dp across, described by their [name] (ControlsLambda's last kind restarts it). */
    @JvmStatic
    fun showPhoto(url: String, name: String, size: Float, composer: flow.state.e0_2, changed: Int) =
        app.entry.draw(composer as u0.e0_2) { RemoteImage(url, ImageKind.FACE, Modifier.size(size.dp).clip(CircleShape), name) }
}

/** The lists' body text: a line of text under a list, such as search's "No results for …". */
@Composable
fun bodyTextStyle(): TextStyle = textStyle(15.sp, color = LocalAppColors.current.textMuted)
