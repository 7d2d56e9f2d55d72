// Stands for kotlinx.coroutines' Channel under the name channels.EventChannel (v9.g_2 is the same
// type) and Channel(capacity, onBufferOverflow, onUndeliveredElement) in its defaults form as
// ChannelFactory.create (mask bit 2 leaves the overflow at SUSPEND, bit 4 the callback unset).
@file:Suppress("UNCHECKED_CAST")
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

typealias EventChannel = Channel<Any?>

object ChannelFactory {
    @JvmStatic fun create(capacity: Int, mask: Int, overflow: BufferOverflow?): EventChannel =
        Channel(capacity, if (mask and 2 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow)
}
