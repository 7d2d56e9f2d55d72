package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.DiscoverViewModel
import app.cards.CardActions
import app.feed2.PosterCard
import app.theme.Spacing
import app.theme.ThemeTokens
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import routes.TitleRoute
import theme.Palette
import theme.ThemeKey
import tv.dorvonor.core.net.Item

// Discover's column items in compiled form, as LazyColumnContent adds them.

/** Discover's "head" (DiscoverItemContent's title and context line over the picker row) or, built the other way round, its "empty" message. */
class HeadItemContent private constructor(val spacing: Spacing, val filters: DiscoverViewModel, val pickers: ThemeTokens, val empty: Boolean) :
    (Any?, Any?, Any?) -> Any? {
    constructor(spacing: Spacing, filters: DiscoverViewModel, pickers: ThemeTokens) : this(spacing, filters, pickers, false)
    constructor(filters: DiscoverViewModel, pickers: ThemeTokens, spacing: Spacing) : this(spacing, filters, pickers, true)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = app.entry.draw(u0.e0_2.of(composer)) {
        // The head and the empty message are DiscoverItemContent's kinds 0 and 1, in the palette's text colour.
        val palette = ThemeKey.colors.current as Palette
        if (empty) draw(DiscoverItemContent(filters, palette, spacing)) else Head(palette)
    }

    @Composable
    private fun draw(item: DiscoverItemContent) = item.call3(null, u0.e0_2.of(currentComposer), 0)

    @Composable
    private fun Head(palette: Palette) {
        draw(DiscoverItemContent(spacing, filters, palette))
        LazyRow(contentPadding = PaddingValues(horizontal = spacing.contentPadding.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) { pickers(d0.k(this)) }
    }
}

/** A card of Discover's grid: [ItemContent]'s kind 0, a tap opens its title. */
typealias DiscoverCardContent = ItemContent

/** A message of Discover's column. */
@Composable
fun DiscoverMessage(text: String, spacing: Spacing) =
    BodyText(text, appTextStyle(15.sp, LocalAppColors.current.textMuted), Modifier.padding(horizontal = spacing.contentPadding.dp, vertical = 16.dp))
