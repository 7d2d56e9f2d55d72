package tv.dorvonor.core.room

/** A live socket: text out, close with a handshake, or abort at once. */
interface Transport {
    fun send(text: String): Boolean
    fun close(code: Int, reason: String)
    fun abort(code: Int, reason: String)
}

/** Callbacks of one [Transport], on its reader thread. */
interface TransportEvents {
    fun onOpen()
    fun onText(text: String)
    fun onBinary()
    fun onClosed(code: Int, reason: String)
}

/** Opens a [Transport] to a URL. */
fun interface Dial {
    fun open(url: String, headers: Map<String, String>, events: TransportEvents): Transport
}
