/*
 * Screen state holding only the profile list, printed as Profiles(...).
 */
package app.gate

import tv.dorvonor.core.net.Profile

data class ProfilesState(val list: List<Profile>) : ScreenState {
    override fun toString(): String = "Profiles(list=$list)"
}
