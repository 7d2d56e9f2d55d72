/*
 * Chooses what appears next to a public profile in a friends list: a status badge when the userId
 * is in friendIds or requestedIds, an accept button when incomingRequests has it as a key, or an
 * add-friend button otherwise. The checks run in that order, so a userId present in several
 * collections gets only the first match. Each button builds its announcement from
 * personName(profile) and caches its click callback through composer.P and composer.l0, recreating
 * it when composer.h flags a captured object or the cached slot is u0.j_2.a.
 */
package app.settings

import app.ui.ClickAction
import theme.BusyState
import app.browse.FriendsViewModel
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.core.net.personName
import tv.dorvonor.mobile.R

/**
 * The property flags is shadowed inside a() by the local Int of the same name, so the BusyState
 * must be reached as this.flags.
 */
class FriendActionContent(
    val friendIds: Set<String>,
    val profile: PublicProfile,
    val requestedIds: Set<String>,
    val incomingRequests: LinkedHashMap<String, Any>,
    val flags: BusyState,
    val navigator: FriendsViewModel,
) : j9.f_2 {
    /**
     * p1 is never read; p2 must be a u0.e0_2 and p3 an Int, and Unit is always returned.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as u0.e0_2
        val flags = p3 as Int
        // Flags 16 gives (16 and 0x11) == 16 and (16 and 1) == 0, so false is passed; flags 0
        // passes true. If S returns false, only V() runs.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            // Example: a userId in both friendIds and incomingRequests shows only the friends
            // badge, with no accept button.
            if (friendIds.contains(profile.userId)) {
                composer.a0(1307964853)
                SocialLabels.StatusBadge(q4.g_2.X(R.string.dorvonor_ui_me_friends, composer), composer, 0)
                composer.p(false)
            } else if (requestedIds.contains(profile.userId)) {
                composer.a0(1307967709)
                SocialLabels.StatusBadge(q4.g_2.X(R.string.dorvonor_entry_me_request_sent, composer), composer, 0)
                composer.p(false)
            } else {
                val hasIncoming = incomingRequests.containsKey(profile.userId)
                val empty = u0.j_2.a
                if (hasIncoming) {
                    composer.a0(1892396020)
                    val label = q4.g_2.X(R.string.dorvonor_entry_me_accept, composer)
                    val role = ButtonRole.PRIMARY
                    // flags is the screen's spec: compact screens get the small button.
                    val busy = this.flags.isCompact
                    val announcementText = q4.g_2.Y(
                        R.string.d_me_accept_named,
                        arrayOf<Any?>(personName(profile)),
                        composer
                    )
                    // The accept callback captures incomingRequests as well, so all three objects
                    // are checked with h, and all three calls run because `or` does not
                    // short-circuit.
                    val changed = composer.h(navigator) or composer.h(incomingRequests) or composer.h(profile)
                    var onClick = composer.P()
                    if (changed || onClick === empty) {
                        onClick = ClickAction(navigator, incomingRequests, profile, 17)
                        composer.l0(onClick)
                    }
                    SettingsUi.ActionButton(
                        label, null, role, false, announcementText, busy,
                        onClick as j9.a_2, composer, 384, 10
                    )
                    composer.p(false)
                } else {
                    composer.a0(1892651987)
                    val label = q4.g_2.X(R.string.dorvonor_entry_me_add_friend, composer)
                    val role = ButtonRole.PRIMARY
                    val busy = this.flags.isCompact
                    val announcementText = q4.g_2.Y(
                        R.string.d_me_add_named,
                        arrayOf<Any?>(personName(profile)),
                        composer
                    )
                    // Adding a friend needs no incoming request, so only navigator and profile are
                    // checked and captured.
                    val changed = composer.h(navigator) or composer.h(profile)
                    var onClick = composer.P()
                    if (changed || onClick === empty) {
                        onClick = ProfileClickAction(navigator, profile, 1)
                        composer.l0(onClick)
                    }
                    SettingsUi.ActionButton(
                        label, null, role, false, announcementText, busy,
                        onClick as j9.a_2, composer, 384, 10
                    )
                    composer.p(false)
                }
            }
        } else {
            // V() replaces the whole body when S returns false.
            composer.V()
        }
        return Unit
    }
}
