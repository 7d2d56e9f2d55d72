package app.browse

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import tv.dorvonor.core.net.Item
import tv.dorvonor.mobile.R

// BrowseHelper's time and library-filter helpers, moved out of BrowseHelper.kt so that its profile
// save builds ahead of them: they wait for the library models (LibrarySort, SavedItem's title,
// FilterLabels, FilterOption). Its catalogue-path and search-grouping helpers are in CatalogPaths.kt.
    /**
     * Relative-time label for [millis] as seen at [now]; anything 30 days or
     * older falls back to a "d MMM" date.
     */
    internal fun BrowseHelper.timeAgo(millis: Long, now: Long): WordsSpec {
        val locale = Locale.getDefault()
        val diff = now - millis
        val msPerMin = 60_000L
        // A negative diff, where millis is after now, also lands here and shows "just now".
        if (diff < msPerMin) return WordsSpec(R.string.d_me_just_now)
        // Each unit is rounded from the already rounded unit below it, so values near a boundary
        // move up. For example, 59.6 minutes rounds to 60 and shows as "1 hour", and 90 minutes
        // shows as "2 hours".
        val mins = Math.round(diff.toDouble() / msPerMin).toInt()
        if (mins < 60) return WordsSpec(R.string.d_me_mins_ago, listOf(mins))
        val hours = Math.round(mins.toDouble() / 60).toInt()
        if (hours < 24) return WordsSpec(R.string.d_me_hours_ago, listOf(hours))
        val days = Math.round(hours.toDouble() / 24).toInt()
        if (days < 30) return WordsSpec(R.string.d_me_days_ago, listOf(days))
        return WordsSpec(
            R.string.d_me_raw, listOf(SimpleDateFormat("d MMM", locale).format(Date(millis))),
        )
    }

    /**
     * Build the dropdown options for the current sort mode. Source mode lists
     * each media type present with its count; year / genre modes produce a
     * first "All" entry followed by one per existing year or genre (with a
     * per-value item count appended). Status and recent modes return a fixed
     * list and don't depend on the items.
     */
    internal fun BrowseHelper.buildFilterOptions(
        sortMode: LibrarySort,
        items: List<SavedItem>,
        labels: FilterLabels,
    ): List<FilterOption> {
        val all = labels.allLabel
        return when (sortMode) {
            LibrarySort.TYPE -> {
                val types = items.map { it.saved.type }.distinct()
                listOf(
                    FilterOption("__all__", "$all (${items.size})"),
                ) + types.map { t ->
                    val label = if (t == "series") labels.seriesLabel else labels.moviesLabel
                    FilterOption(t, "$label (${items.count { it.saved.type == t }})")
                }
            }
            LibrarySort.WATCHED -> listOf(
                FilterOption("all", all),
                FilterOption("watched", labels.watchedLabel),
                FilterOption("unwatched", labels.unwatchedLabel),
            )
            LibrarySort.YEAR, LibrarySort.GENRE -> {
                // Count items per value, keyed case-insensitively; the first
                // spelling seen is the one shown. Genre mode reads the title's
                // genres, year mode the release year (skipped when missing).
                val counts = LinkedHashMap<String, Pair<String, Int>>()
                for (item in items) {
                    val values =
                        if (sortMode == LibrarySort.GENRE) {
                            item.title?.item?.genres.orEmpty()
                        } else {
                            listOf(releaseYear(item)).filter { it.isNotEmpty() }
                        }
                    for (v in values) {
                        val key = v.trim().lowercase()
                        if (key.isEmpty()) continue
                        val prev = counts[key]
                        // The first trimmed spelling seen stays as the label, and later variants
                        // only add to its count.
                        counts[key] = if (prev != null) Pair(prev.first, prev.second + 1) else Pair(v.trim(), 1)
                    }
                }
                val arr = counts.values.toList()
                val sorted =
                    if (sortMode == LibrarySort.GENRE) arr.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.first })
                    else arr.sortedByDescending { it.first.toIntOrNull() ?: 0 }
                listOf(FilterOption("__all__", all)) +
                    sorted.map { FilterOption(it.first, "${it.first} (${it.second})") }
            }
            // getValue throws if the labels lack an entry for any key in RECENT_KEYS.
            LibrarySort.SORT -> AvatarPickerModel.SORT_OPTIONS.map { key ->
                FilterOption(key, labels.recentLabels.getValue(key))
            }
        }
    }

    /**
     * Pull the release year out of the saved item's title: the item's
     * release info, the only date the catalogue gives.
     * Falls back to `""` so the year-mode dropdown drops the entry on items with
     * no date metadata.
     */
    private fun releaseYear(it: SavedItem): String {
        val source = it.title?.item?.releaseInfo?.takeIf { info -> info.isNotEmpty() }
            .orEmpty()
        // Only the first match of YEAR_PATTERN is used.
        AvatarPickerModel.YEAR_PATTERN.find(source)?.let { return it.value }
        return ""
    }
