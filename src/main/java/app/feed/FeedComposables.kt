package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.CatalogRef
import app.browse.DiscoverPicker
import app.browse.SortOrder
import app.browse.WatchFilter
import app.lambda.ContentLambda
import app.lazy.LazyItems
import app.runtime.UiComposer
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import tv.dorvonor.mobile.R

/** Discover's picker composables in compiled form, as its picker rows call them. */
object FeedComposables {
    /** A picker's button, "[label]: [selected]"; a tap opens its [items] in [state] (or closes them). */
    @JvmStatic
    fun pickerRow(state: PickerState, picker: DiscoverPicker, label: String, selected: Any?, items: List<*>, onSelect: j9.c_2, composer: UiComposer, changed: Int) {
        val content: @Composable () -> Unit = { PickerButton(state, picker, label, selected, items, onSelect) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** Discover's "loading" item ("Loading titles…"): BrowseComposables' kind 4. */
    @JvmField
    val loadingItem: Any = BrowseComposables(4)

    /**
     * A grid of [items] in rows of [columns] (one list item a row, keys "[key]:row"), [gap] dp
     * apart, [spacing] dp in from the sides; [content] draws a card, given its item and width.
     */
    @JvmStatic
    fun gridItems(column: LazyItems, items: ArrayList<*>, columns: Int, spacing: Float, gap: Float, key: String, content: ContentLambda) {
        val rows = items.chunked(columns)
        column.real.items(rows.size, key = { "$key:$it" }) { index ->
            BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = spacing.dp, vertical = (gap / 2).dp)) {
                val width = (maxWidth - gap.dp * (columns - 1)) / columns
                Row(horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
                    for (item in rows[index]) content.invoke(item, width, currentComposer, 0)
                }
            }
        }
    }

    /** A section title's text style. */
    @JvmStatic
    fun titleStyle(composer: UiComposer): androidx.compose.ui.text.TextStyle {
        val style: @Composable () -> androidx.compose.ui.text.TextStyle = { appTextStyle(22.sp, LocalAppColors.current.text) }
        @Suppress("UNCHECKED_CAST")
        return (style as Function2<Any?, Any?, Any?>).invoke(composer, 0) as androidx.compose.ui.text.TextStyle
    }

    /** A message in a list. */
    @JvmStatic
    fun message(text: String, composer: UiComposer, changed: Int) {
        val content: @Composable () -> Unit = { BodyText(text, appTextStyle(15.sp, LocalAppColors.current.textMuted), Modifier.padding(16.dp)) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The hero's stand-in while the page loads: a full-width 16:9 placeholder. */
    @JvmStatic
    fun hero(changed: Int, composer: UiComposer) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(theme.LocalAppColors.current.placeholder))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** A list's end: "That's everything". */
    @JvmStatic
    fun footer(changed: Int, composer: UiComposer) = message(q4.g_2.X(R.string.b_discover_end, composer), composer, 0)

    /** A title card's stand-in while its row loads: a [width] x [height] dp placeholder. */
    @JvmStatic
    fun placeholderCard(width: Float, height: Float, composer: u0.e0_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(9.dp)).background(theme.LocalAppColors.current.placeholder))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** pickerRow under the name BrowseComponents gives it; its choices are (value, label) pairs. */
    @JvmStatic
    fun filterDropdown(state: PickerState, picker: DiscoverPicker, label: String, selected: Any?, items: List<*>, onSelect: j9.c_2, composer: UiComposer, changed: Int) =
        pickerRow(state, picker, label, selected, items, onSelect, composer, changed)
}

@Composable
private fun PickerButton(state: PickerState, picker: DiscoverPicker, label: String, selected: Any?, items: List<*>, onSelect: j9.c_2) {
    val shown = items.firstOrNull { it is Pair<*, *> && it.first == selected } ?: selected
    Chip("$label: ${choiceLabel(picker, shown)} ▾", state.open == picker) { state.toggle(picker, selected, items, onSelect) }
}

/** The open picker's choices, the chosen one marked; a tap picks one. */
@Composable
fun PickerChoices(state: PickerState) {
    val picker = state.open ?: return
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(state.choices) { choice ->
            // A (value, label) pair hands on its value.
            val value = if (choice is Pair<*, *>) choice.first else choice
            Chip(choiceLabel(picker, choice), value == state.chosen) { state.pick(value) }
        }
    }
}

/** A chip: [text] on the accent colour when [chosen]. */
@Composable
fun Chip(text: String, chosen: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    BodyText(
        text,
        appTextStyle(14.sp, colors.text),
        Modifier.semantics { selected = chosen }.background(if (chosen) colors.accent else colors.surface, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
    )
}

@Composable
private fun choiceLabel(picker: DiscoverPicker, choice: Any?): String = when (picker) {
    DiscoverPicker.TYPE -> stringResource(if (choice == "movie") R.string.b_type_movie else R.string.b_type_series)
    DiscoverPicker.CATALOG -> stringResource(
        when (choice as CatalogRef) {
            CatalogRef.POPULAR -> R.string.b_catalog_popular
            CatalogRef.TOP_RATED -> R.string.b_catalog_top
            CatalogRef.NEW -> R.string.b_catalog_new
        },
    )
    DiscoverPicker.WATCHED -> stringResource(
        when (choice as WatchFilter) {
            WatchFilter.ALL -> R.string.b_genre_all
            WatchFilter.WATCHED -> R.string.b_watched
            WatchFilter.UNWATCHED -> R.string.b_unwatched
        },
    )
    DiscoverPicker.SORT -> stringResource(
        when (choice as SortOrder) {
            SortOrder.ADDED -> R.string.b_sort_added
            SortOrder.NAME -> R.string.b_sort_name
            SortOrder.YEAR -> R.string.b_sort_year
        },
    )
    else -> (choice as Pair<*, *>).second.toString()
}
