package relay

import relaymsg.RelayMessage

/** Hands each message it is given to [onMessage] (DispatchRunnable's kind 28 delivers one). */
class RelayClient(private val onMessage: (RelayMessage) -> Unit) {
    fun deliver(message: RelayMessage) = onMessage(message)
}
