package app.browse

import app.avatar.AvatarCatalog
import app.dorvonor.actions.AccountAction
import app.dorvonor.actions.AccountDeviceAction
import app.api.ApiHolder
import app.ui.renameProfile
import app.ui.setProfileLook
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
    /** A saved title's release year (its library filter value), null when its title gives none. */
    fun categoryOf(item: SavedItem): String? = AvatarPickerModel.YEAR_PATTERN.find(item.title?.item?.releaseInfo.orEmpty())?.value

    /** Sort-friendly title: lowercase with a leading "the"/"an"/"a" stripped. */
    @JvmStatic
    @JvmName("toSortTitle")
    internal fun toSortTitle(t: String): String =
        t.trim().replace(Regex("^(the|an|a)\\s+", RegexOption.IGNORE_CASE), "").lowercase()

    /** Same normalization as [toSortTitle]. */
    @JvmStatic
    @JvmName("toComparableTitle")
    internal fun toLibrarySortTitle(t: String): String =
        t.trim().replace(Regex("^(the|an|a)\\s+", RegexOption.IGNORE_CASE), "").lowercase()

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
     * Runs the name action for the form's trimmed name, then saves the rest of
     * [edit] against the returned profile via [saveProfileChanges].
     */
    suspend fun updateProfile(api: ApiHolder, edit: ProfileEdit): Profile {
        val name = edit.name.trim()
        val updatedProfile = withContext(api.dispatcher) {
            AccountDeviceAction(api, name, 6).invoke() as Profile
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
                    renameProfile(api, profile, name)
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
                    setProfileLook(api, id, patch)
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
                    AccountAction(api, id, region, 4).invoke() as String?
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
