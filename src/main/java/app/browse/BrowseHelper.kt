package app.browse

import app.avatar.AvatarCatalog
import app.dorvonor.actions.AccountAction
import app.dorvonor.actions.AccountDeviceAction
import app.dorvonor.actions.LookAction
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.LookPatch
import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

internal object BrowseHelper {
    /** Sort-friendly title: lowercase with a leading "the"/"an"/"a" stripped. */
    internal fun toSortTitle(t: String): String =
        t.trim().replace(Regex("^(the|an|a)\\s+", RegexOption.IGNORE_CASE), "").lowercase()

    /** Same normalization as [toSortTitle]. */
    internal fun toLibrarySortTitle(t: String): String =
        t.trim().replace(Regex("^(the|an|a)\\s+", RegexOption.IGNORE_CASE), "").lowercase()

    /**
     * Relative-time label for [millis] as seen at [now]; anything 30 days or
     * older falls back to a "d MMM" date.
     */
    fun timeAgo(millis: Long, now: Long): WordsSpec {
        val locale = Locale.getDefault()
        val diff = now - millis
        val msPerMin = 60_000L
        // A negative diff, where millis is after now, also lands here and shows "just now".
        if (diff < msPerMin) return WordsSpec(null, R.string.d_me_just_now)
        // Each unit is rounded from the already rounded unit below it, so values near a boundary
        // move up. For example, 59.6 minutes rounds to 60 and shows as "1 hour", and 90 minutes
        // shows as "2 hours".
        val mins = Math.round(diff.toDouble() / msPerMin).toInt()
        if (mins < 60) return WordsSpec(listOf(mins), R.string.d_me_mins_ago)
        val hours = Math.round(mins.toDouble() / 60).toInt()
        if (hours < 24) return WordsSpec(listOf(hours), R.string.d_me_hours_ago)
        val days = Math.round(hours.toDouble() / 24).toInt()
        if (days < 30) return WordsSpec(listOf(days), R.string.d_me_days_ago)
        return WordsSpec(
            listOf(SimpleDateFormat("d MMM", locale).format(Date(millis))), R.string.d_me_raw,
        )
    }

    /**
     * Did the avatar image change? A null [ProfileEdit.avatarId] only counts
     * as a change when the profile has a stored look (`lookUpdatedAt > 0`)
     * with an avatar id; otherwise the picked id is compared against
     * [AvatarCatalog.pickAvatarId] for the profile.
     */
    internal fun hasAvatarChanged(profile: Profile, edit: ProfileEdit): Boolean {
        // A stored avatar id only counts once a look has been saved (lookUpdatedAt > 0).
        val curAvatarId = if (profile.lookUpdatedAt > 0) profile.avatarId else null
        val p = if (edit.avatarId == null) curAvatarId != null
            else edit.avatarId != AvatarCatalog.pickAvatarId(profile)
        return p
    }

    /**
     * Three independent dirty flags so only the changed parts get saved:
     *  - [ProfileDiff.nameChanged] — trimmed name differs.
     *  - [ProfileDiff.lookChanged] — avatar image or avatar color differs.
     *  - [ProfileDiff.regionChanged] — home region differs.
     */
    internal fun diffProfile(before: Profile, d: ProfileEdit): ProfileDiff = ProfileDiff(
        nameChanged = d.name.trim() != before.name,
        lookChanged = hasAvatarChanged(before, d) ||
            hasColorChanged(before, d),
        regionChanged = d.homeRegion != before.homeRegion)

    /** The avatar-background half of [hasAvatarChanged], compared case-insensitively. */
    internal fun hasColorChanged(profile: Profile, edit: ProfileEdit): Boolean {
        val formColor = edit.avatarColor?.lowercase()
        val curColorLower = profile.avatarColor?.lowercase()
        val p = formColor != curColorLower
        return p
    }

    /**
     * Pick a column count + exact column width so items of [idealSize]
     * (with [pad] gaps between, plus [gutter] at each end) fill
     * [containerWidth] edge-to-edge. When [fillFactor] is positive,
     * keeps adding columns until the resulting width is no more than
     * 1.3 * [idealSize].
     */
    internal fun fitColumns(
        containerWidth: Float,
        idealSize: Float,
        pad: Float,
        gutter: Float,
        fillFactor: Float = 0f,
    ): GridFit {
        val usable = max(0f, containerWidth - gutter * 2)
        if (usable <= 0f || idealSize <= 0f) return GridFit(max(0f, usable), 1)

        val fitWidth: (Int) -> Float = { c -> (usable - (c - 1) * pad) / c }
        val n: Int
        val w: Float
        if (fillFactor > 0f) {
            val avail = containerWidth - gutter
            // Column width shrinks as columns are added, so this loop always ends once the width
            // drops to 1.3 * idealSize or below.
            var cc = max(1, kotlin.math.floor((avail + pad) / (idealSize + pad) - fillFactor).toInt())
            while (true) {
                val ww = (avail - cc * pad) / (cc + fillFactor)
                if (!(ww > idealSize * 1.3f)) {
                    n = cc; w = ww; break
                }
                cc++
            }
        } else {
            // For example, a container of 400 with a gutter of 10, pad 10 and ideal 100 gives
            // usable 380, so floor(390 / 110) = 3 columns, each (380 - 20) / 3 = 120 wide.
            n = max(1, kotlin.math.floor((usable + pad) / (idealSize + pad)).toInt())
            w = fitWidth(n)
        }
        // Round the width down to 2 decimals.
        return GridFit(kotlin.math.floor((w * 100).toDouble()).toFloat() / 100f, n)
    }

    /**
     * Build the dropdown options for the current sort mode. Source mode lists
     * each media type present with its count; year / genre modes produce a
     * first "All" entry followed by one per existing year or genre (with a
     * per-value item count appended). Status and recent modes return a fixed
     * list and don't depend on the items.
     */
    internal fun buildFilterOptions(
        sortMode: LibrarySort,
        items: List<SavedItem>,
        labels: FilterLabels,
    ): List<FilterOption> {
        val all = labels.allLabel
        return when (sortMode) {
            LibrarySort.SOURCE -> {
                val types = items.map { it.saved.type }.distinct()
                listOf(
                    FilterOption("__all__", "$all (${items.size})"),
                ) + types.map { t ->
                    val label = if (t == "series") labels.seriesLabel else labels.moviesLabel
                    FilterOption(t, "$label (${items.count { it.saved.type == t }})")
                }
            }
            LibrarySort.STATUS -> listOf(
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
            LibrarySort.RECENT -> RECENT_KEYS.map { key ->
                FilterOption(key, labels.recentLabels.getValue(key))
            }
        }
    }

    /**
     * Catalog path is `movie.<sort>` / `movie.genre:<id>` / `tv.<sort>` …
     * The genre branch is taken when the genre value is all digits.
     */
    internal fun buildCatalogPath(p: DiscoverFilters): String {
        // Any media type other than "movie" maps to the tv catalog.
        val type = if (p.type == "movie") "movie" else "tv"
        val catalog = p.genre
        val isGenreId = catalog != null && Pattern.compile("^\\d+$").matcher(catalog).matches()
        // A genre that is not all digits is ignored, and the path falls through to the sort.
        if (isGenreId) return "$type.genre:$catalog"
        val sortSuffix =
            when (p.catalog) {
                DiscoverSort.POPULAR -> "popular"
                DiscoverSort.TOP_RATED -> "top"
                DiscoverSort.NEW -> "new"
            }
        return "$type.$sortSuffix"
    }

    /**
     * Group items by media type, always rendering movies → series.
     * Empty sections are dropped so users with only one type don't see
     * a stranded header for the other.
     */
    internal fun groupItemsByType(items: List<Item>): ArrayList<Section> {
        // Items whose type is neither "movie" nor "series" appear in no section.
        val sections = arrayOf("movie", "series").map { type ->
            Section(type, ArrayList(items.filter { it.type == type }))
        }.filter { it.items.isNotEmpty() }
        return ArrayList(sections)
    }

    /**
     * Pull the release year out of the saved item's title: the item's
     * release info when non-empty, else the title's release date.
     * Falls back to `""` so the year-mode dropdown drops the entry on items with
     * no date metadata.
     */
    private fun releaseYear(it: SavedItem): String {
        val source = it.title?.item?.releaseInfo?.takeIf { info -> info.isNotEmpty() }
            ?: it.title?.releaseDate.orEmpty()
        // Only the first match of YEAR_PATTERN is used.
        YEAR_PATTERN.find(source)?.let { return it.value }
        return ""
    }

    /**
     * Runs the name action for the form's trimmed name, then saves the rest of
     * [edit] against the returned profile via [saveProfileChanges].
     */
    suspend fun updateProfile(api: ApiHolder, edit: ProfileEdit): Profile {
        val name = edit.name.trim()
        val updatedProfile = withContext(api.dispatcher) {
            AccountDeviceAction(entryPoint = api, nextName = name).invoke()
        }

        // Passing the name the server returned makes the diff in saveProfileChanges see no name
        // change, so the rename is not sent twice.
        val named = edit.copy(name = updatedProfile.name)
        return saveProfileChanges(api, updatedProfile, named)
    }

    /**
     * Save the profile fields the user changed: each of the three writes fires
     * only when its own part of [edit] differs from [profile].
     *
     * Throws [ProfileException] holding the profile as far as it got, so the
     * caller can report the failure without knowing which write failed.
     * Cancellation is rethrown as is.
     */
    suspend fun saveProfileChanges(api: ApiHolder, profile: Profile, edit: ProfileEdit): Profile {
        var updatedProfile = profile
        val diff = diffProfile(profile, edit)
        try {
            if (diff.nameChanged) {
                val name = edit.name.trim()
                updatedProfile = withContext(api.dispatcher) {
                    AccountAction(entryPoint = api, profile, nextName = name).invoke()
                }
            }
            if (diff.lookChanged) {
                // The look step reads the profile after the name step, so its id and avatar
                // comparisons use the newest state.
                val id = updatedProfile.id
                val patch = LookPatch(
                    edit.avatarId, hasAvatarChanged(updatedProfile, edit),
                    edit.avatarColor,
                    hasColorChanged(updatedProfile, edit)
                )
                val look = withContext(api.dispatcher) {
                    LookAction(
                        entryPoint = api,
                        id,
                        look = patch
                    ).invoke()
                }
                // Adopt the look as returned by the server.
                updatedProfile = updatedProfile.copy(avatarId = look.avatarId, avatarColor = look.avatarColor)

                // Take `look.updatedAt` when present; otherwise keep the
                // profile's current `lookUpdatedAt`.
                val nextLookUpdatedAt = if (look.updatedAt > 0) look.updatedAt else updatedProfile.lookUpdatedAt
                // A missing updatedAt from the server does not reset lookUpdatedAt. This matters
                // because hasAvatarChanged ignores the stored avatar id while lookUpdatedAt is 0.
                updatedProfile = updatedProfile.copy(lookUpdatedAt = nextLookUpdatedAt)
            }
            if (diff.regionChanged) {
                val id = updatedProfile.id
                val region = edit.homeRegion
                val country = withContext(api.dispatcher) {
                    AccountAction(entryPoint = api, id, nextCountryCode = region).invoke()
                }
                updatedProfile = updatedProfile.copy(homeRegion = country)
            }
            return updatedProfile
        } catch (e: Exception) {
            // Coroutine cancellation must propagate unchanged. Wrapping it would turn a cancel
            // into a reported save failure.
            if (e is CancellationException) throw e
            // The profile here already holds any writes that succeeded before the failing one.
            throw ProfileException(updatedProfile, e)
        }
    }
}
