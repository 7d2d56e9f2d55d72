/*
 * Screen state holding the profile awaiting a PIN and the list, printed as Pin(...).
 */
package app.gate

import tv.dorvonor.core.net.Profile

data class PinState(val profile: Profile, val list: List<Profile>) : ScreenState {
    override fun toString(): String = "Pin(profile=$profile, list=$list)"
}
