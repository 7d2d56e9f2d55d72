package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action1
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import androidx.compose.runtime.currentComposer

// A type page's sections, as FeedSectionContent and SectionContent draw them. An entry is a
// (key, label) pair, or a key that is its own label.

private fun keyOf(entry: Any?): Any? = if (entry is Pair<*, *>) entry.first else entry

private fun labelOf(entry: Any?): String = if (entry is Pair<*, *>) entry.second.toString() else entry.toString()

/** The genre chips: the [selected] one marked; a tap hands its key to [onPick]. */
@Composable
fun GenreFilter(onPick: Action1, selected: String, genres: List<*>) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(genres) { genre -> Chip(labelOf(genre), keyOf(genre)?.toString() == selected) { onPick.invoke(keyOf(genre)) } }
    }
}

/** A titled rail of plates: a tile each; a tap hands its key to [onClick]. */
@Composable
fun PlatesRail(onClick: Action1, title: String, plates: List<*>) {
    Column(Modifier.padding(top = 16.dp)) {
        BodyText(title, appTextStyle(18.sp, LocalAppColors.current.text), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(plates) { plate -> genreTile(labelOf(plate), null, 160f, { onClick.invoke(keyOf(plate)) }, u0.e0_2.of(currentComposer), 0) }
        }
    }
}
