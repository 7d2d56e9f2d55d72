// Stands for kotlinx.coroutines.channels.Channel (unlimited) under the name events.ScopeRef, as the
// click handlers send to it outside a coroutine: send is trySend, events its receiveAsFlow.
package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ScopeRef {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    val events: Flow<Any?> = channel.receiveAsFlow()

    fun send(value: Any?) {
        channel.trySend(value)
    }
}
