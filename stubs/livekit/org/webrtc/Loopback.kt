/*
 * Stand-in only (no such class in the WebRTC library): the in-process "network" on which the
 * stand-in's peer connections meet, found by the ids their SDP and candidates carry. Observer and
 * SDP callbacks are delivered on one signalling thread, as the real library delivers them on its own.
 */
package livekit.org.webrtc

import java.util.concurrent.Executors

object Loopback {
    internal val lock = Any()
    internal val peers = HashMap<String, PeerConnection>()
    /** ICE credentials whose paths were cut: only an ICE restart (new credentials) connects again. */
    internal val dead = HashSet<String>()
    private var ids = 0
    private val thread = Executors.newSingleThreadExecutor { Thread(it, "webrtc-signaling").apply { isDaemon = true } }

    internal fun add(pc: PeerConnection): String = synchronized(lock) { "pc${++ids}".also { peers[it] = pc } }

    internal fun fire(fn: () -> Unit) = thread.execute(fn)

    /** Test control: breaks every connected path, as a network change would. */
    fun cut() = synchronized(lock) { for (pc in peers.values.toList()) pc.cut() }
}
