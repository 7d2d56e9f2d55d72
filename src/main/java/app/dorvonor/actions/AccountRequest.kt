/*
 * Turns one account or profile call into a function object picked by an integer code. Codes 0 to 6
 * each run a specific call, and any other value resends the email code. The result is that call's
 * return value, or Unit for code 0.
 */
package app.dorvonor.actions

import a3.ApiHolder

import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.ui.Dorvonor

class AccountRequest(
    val owner: ApiHolder,
    val operation: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (operation) {
            0 -> {
                (owner.one as Dorvonor).account.endUnlocks()
                Unit
            }
            1 -> {
                // Code 1 signs out of rooms first, then out of the account, and returns the
                // account sign-out result.
                val owner = this.owner
                (owner.one as Dorvonor).rooms.signOut()
                (owner.one as Dorvonor).account.signOut()
            }
            2 -> (owner.one as Dorvonor).account.session()
            3 -> (owner.one as Dorvonor).account.profileList()
            4 -> (owner.profilesApi as AccountProfilesApi).avatars(ka.a_2.a)
            5 -> (owner.one as Dorvonor).account.cancelDevice()
            6 -> (owner.one as Dorvonor).account.resendDeviceCode()
            else -> (owner.profilesApi as AccountProfilesApi).resendEmailCode()
        }
    }
}
