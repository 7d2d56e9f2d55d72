/*
 * Holds the profiles for manage data; SessionControl.getState returns it only while the session is
 * a ProfilesState.
 */
package app.gate

import tv.dorvonor.core.net.Profile

data class Manage(val profiles: List<Profile>) : ManageData
