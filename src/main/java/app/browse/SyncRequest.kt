/*
 * Runs one social action for key on the holder's dispatcher, chosen by kind: 0 and 1 send an
 * InviteAction differing only in its boolean flag.
 */
package app.browse

import app.common.ActionBase
import app.common.ApiHolder
import app.dorvonor.actions.InviteAction
import app.dorvonor.actions.SocialMutateAction

internal class SyncRequest(private val kind: Int, private val services: ApiHolder, private val key: String) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val social = services
                ActionBase.runOn(social.dispatcher, InviteAction(social, key, true, 0))
            }
            1 -> {
                val social = services
                ActionBase.runOn(social.dispatcher, InviteAction(social, key, false, 0))
            }
            else -> {
                val social = services
                // Every other kind, negative values included, lands here.
                ActionBase.runOn(social.dispatcher, SocialMutateAction(social, key, 0))
            }
        }
    }
}
