/*
 * Screen state holding the chosen profile and all profiles, printed as Open(...).
 */
package app.gate

import tv.dorvonor.core.net.Profile

data class OpenState(
    val profile: Profile,
    val list: List<Profile>,
) : ScreenState {
    override fun toString(): String = "Open(profile=$profile, list=$list)"
}
