package app.gate

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import tv.dorvonor.core.Backend
import tv.dorvonor.core.room.RoomLink

/**
 * Takes the intents the activity is opened with: a room link (an invite or a room's own) waits in
 * [pendingRoom] until the signed-in app opens it; any other link waits in [pendingText] until the
 * gate takes it.
 */
class ViewModelHolder {
    @JvmField
    val pendingText: u0.d1_2 = u0.p_2.u(null)

    /** A result waiting for the signed-in session, which CoroutineTask's kind 4 takes; no intent is read into one. */
    @JvmField
    val pendingResult: u0.d1_2 = u0.p_2.u(null)

    fun handleIntent(intent: Intent?) {
        val link = intent?.dataString ?: return
        // Plain http links reach this machine's own backend only with the dev-hosts setting.
        val room = RoomLink.parse(link, if (Backend.devHostsAllowed()) setOfNotNull(Backend.linkHost()) else emptySet())
        if (room != null) pendingRoom.value = room else pendingText.value = link
    }

    companion object {
        /** The room link the app was last opened with, until the signed-in app takes it. */
        val pendingRoom = mutableStateOf<RoomLink?>(null)
    }
}
