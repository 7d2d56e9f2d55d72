// Stands for kotlinx.coroutines.channels types under their R8 names (aliases); Send.v is trySend.
package v9

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

typealias c_2 = Channel<Any?>
typealias g_2 = Channel<Any?>
typealias p_2 = ReceiveChannel<Any?>
typealias q_2 = SendChannel<Any?>

/** SendChannel.trySend, which Java cannot name (Kotlin mangles it). */
object Send {
    @JvmStatic fun v(channel: SendChannel<Any?>, element: Any?) {
        channel.trySend(element)
    }
}
