package tv.dorvonor.core.room

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import tv.dorvonor.core.Backend

/**
 * A WebSocket client (RFC 6455) over a plain [Socket]: text frames, masking,
 * ping/pong and the close handshake; no compression is offered.
 *
 * Threading:
 *  - the caller's thread returns immediately after [start];
 *  - a reader thread handshakes, then loops on frames;
 *  - [send] writes under a write lock;
 *  - [close] sends a close frame, then a daemon timer [CLOSE_WAIT_MS] later
 *    hard-closes the sockets.
 *
 * Manual byte framing over [Socket]. Redirects are not followed.
 */
class WebSocketClient(
    private val url: String,
    private val headers: Map<String, String>,
    private val events: TransportEvents,
    private val connectTimeoutMs: Int = 10000,
    /**
     * TLS seams: the platform defaults unless injected.
     */
    private val ssl: SSLSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory,
    private val verifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier(),
    /**
     * Decides whether a plain ws:// dial to a host is allowed. The default is
     * [cleartextAllowed] with dev hosts allowed only by the `dorvonor.devHosts` setting.
     */
    private val cleartext: (String) -> Boolean = { cleartextAllowed(it, Backend.devHostsAllowed()) },
) : Transport {

    // code is both sent in our close frame and reported through onClosed.
    class ProtocolError(val code: Int, message: String) : IOException(message)

    /** Upgrade refused: a plain HTTP answer instead of 101. */
    class Refused(val status: Int) : IOException("http-$status")

    @Volatile
    private var socket: Socket? = null      // the (possibly TLS) close target

    @Volatile
    private var raw: Socket? = null         // the TCP layer under it

    @Volatile
    private var out: OutputStream? = null
    private val writeLock = Any()
    private val ended = AtomicBoolean(false)
    private val random = SecureRandom()

    @Volatile
    private var open = false

    @Volatile
    private var closing = false

    @Volatile
    private var sentClose: Pair<Int, String>? = null

    fun start(): WebSocketClient {
        val reader = Thread({ run() }, "dorvonor-ws")
        reader.isDaemon = true
        reader.start()
        return this
    }

    override fun send(text: String): Boolean {
        // false before the upgrade completes and once a close has begun.
        if (!open || closing) return false
        return try {
            frame(OP_TEXT, text.toByteArray(Charsets.UTF_8))
            true
        } catch (e: IOException) {
            // The reader gets the teardown through its broken read.
            runCatching { socket?.close() }
            false
        }
    }

    override fun close(code: Int, reason: String) {
        // Repeated closes do nothing; the first code and reason win.
        if (closing) return
        closing = true
        if (!open) {
            // Still connecting: nothing has been sent, so nothing can be half-sent.
            hardClose()
            return
        }
        sentClose = Pair(code, reason)
        try {
            frame(OP_CLOSE, closePayload(code, reason))
            // If the peer never answers, the reaper ends the reader by closing its sockets.
            reaper.schedule(Runnable { hardClose() }, CLOSE_WAIT_MS, TimeUnit.MILLISECONDS)
        } catch (e: IOException) {
            hardClose()
        }
    }

    override fun abort(code: Int, reason: String) {
        // Hard close without a close frame.
        if (sentClose == null) sentClose = Pair(code, reason)
        closing = true
        hardClose()
    }

    private fun hardClose() {
        runCatching { raw?.close() }
        runCatching { socket?.close() }
    }

    private fun run() {
        var code = 1006
        var reason = ""
        try {
            val uri = URI(url)
            val secure = when (uri.scheme) {
                "wss" -> true
                "ws" -> false
                else -> throw IOException("not a WebSocket URL")
            }
            val host = uri.host ?: throw IOException("no host")
            val port = if (uri.port != -1) uri.port else if (secure) 443 else 80
            // Plain ws is dialled only where the cleartext seam allows the host.
            if (!secure && !cleartext(host)) {
                reason = CLEARTEXT_REFUSED
                throw IOException(CLEARTEXT_REFUSED)
            }
            var s = Socket()
            socket = s
            raw = s
            // A close that ran before socket was set found nothing to close, so it is caught here.
            if (closing) throw IOException("closed")
            s.connect(InetSocketAddress(host, port), connectTimeoutMs)
            // The connect timeout also bounds reads during the TLS and upgrade exchanges. It is
            // cleared once open, because frames may be idle for any length of time.
            s.soTimeout = connectTimeoutMs
            s.tcpNoDelay = true
            if (secure) {
                // autoClose true: closing the TLS socket also closes s.
                val tls = ssl.createSocket(s, host, port, true) as SSLSocket
                s = tls
                socket = tls
                tls.startHandshake()
                if (!verifier.verify(host, tls.session)) {
                    throw SSLPeerUnverifiedException("hostname $host")
                }
            }
            val input = BufferedInputStream(s.getInputStream())
            val output = s.getOutputStream()
            handshake(uri, host, port, secure, input, output)
            // Closed while the upgrade was on the wire: never report it open.
            if (closing) throw IOException("closed")
            s.soTimeout = 0
            out = output
            open = true
            events.onOpen()
            val (closeCode, closeReason) = readLoop(input)
            code = closeCode
            reason = closeReason
        } catch (e: Refused) {
            // code stays 1006.
            reason = "http-${e.status}"
        } catch (e: ProtocolError) {
            code = e.code
            reason = e.message ?: ""
            // Tells the peer why we are leaving. Failure is ignored because the sockets close next
            // anyway.
            runCatching { frame(OP_CLOSE, closePayload(e.code, reason)) }
        } catch (e: IOException) {
            // Closed by us: report our own close code and reason.
            sentClose?.let {
                code = it.first
                reason = it.second
            }
        } catch (e: RuntimeException) {
            // Ends with the abnormal-closure code like any other failure.
        } finally {
            open = false
            runCatching { socket?.close() }
            runCatching { raw?.close() }
            // onClosed fires exactly once, whichever path ended the reader.
            if (ended.compareAndSet(false, true)) events.onClosed(code, reason)
        }
    }

    private fun handshake(uri: URI, host: String, port: Int, secure: Boolean, input: InputStream, output: OutputStream) {
        val keyBytes = ByteArray(16)
        random.nextBytes(keyBytes)
        val key = base64(keyBytes)
        // An empty path becomes "/".
        val path = uri.rawPath?.takeIf { it.isNotEmpty() } ?: "/"
        val target = path + (if (uri.rawQuery == null) "" else "?" + uri.rawQuery)
        val defaultPort = if (secure) 443 else 80
        val request = buildString {
            append("GET ").append(target).append(" HTTP/1.1\r\n")
            // The port is named only when it differs from the scheme's default.
            append("Host: ").append(host).append(if (port != defaultPort) ":$port" else "").append("\r\n")
            append("Upgrade: websocket\r\nConnection: Upgrade\r\n")
            append("Sec-WebSocket-Key: ").append(key).append("\r\n")
            append("Sec-WebSocket-Version: 13\r\n")
            for ((name, value) in headers) {
                // CR/LF in a caller header would inject request headers, so such headers are skipped.
                if (name.any { it == '\r' || it == '\n' || it == ':' }) continue
                if (value.any { it == '\r' || it == '\n' }) continue
                append(name).append(": ").append(value).append("\r\n")
            }
            append("\r\n")
        }
        output.write(request.toByteArray(Charsets.ISO_8859_1))
        output.flush()

        // From "HTTP/1.1 101 Switching Protocols" the second token gives 101.
        val status = readLine(input).split(' ').getOrNull(1)?.toIntOrNull()
            ?: throw IOException("bad status line")
        val responseHeaders = HashMap<String, String>()
        while (true) {
            val line = readLine(input)
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) {
                responseHeaders[line.substring(0, colon).trim().lowercase(Locale.ROOT)] =
                    line.substring(colon + 1).trim()
            }
        }
        // Headers are read fully before the status is checked, so a refusal is still a parsed HTTP
        // answer.
        if (status != 101) throw Refused(status)
        val sha1 = MessageDigest.getInstance("SHA-1")
        // The server must answer with the Base64 SHA-1 of our key joined to the fixed GUID.
        val expected = base64(sha1.digest((key + GUID).toByteArray(Charsets.ISO_8859_1)))
        if (!responseHeaders["upgrade"].equals("websocket", ignoreCase = true) ||
            responseHeaders["sec-websocket-accept"] != expected
        ) throw IOException("bad upgrade")
    }

    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) throw EOFException()
            // Counts the status line and all header lines together, so a server cannot stall the
            // upgrade with an endless answer.
            if (++headerBytes > 16384) throw IOException("upgrade answer too long")
            if (c == '\n'.code) return line.toString().removeSuffix("\r")
            line.append(c.toChar())
        }
    }

    // Only the single handshake per instance uses this counter, so it is never reset.
    private var headerBytes = 0

    /** Reads frames until a close frame ends the conversation. */
    private fun readLoop(input: InputStream): Pair<Int, String> {
        var fragments: ByteArrayOutputStream? = null
        var fragOpcode = 0
        while (true) {
            val first = readByte(input)
            val second = readByte(input)
            val fin = (first and 0x80) != 0
            val opcode = first and 0x0F
            // Servers must not mask, and the reserved bits must be zero because no extension is
            // negotiated.
            if ((first and 0x70) != 0) throw ProtocolError(1002, "reserved bits set")
            if ((second and 0x80) != 0) throw ProtocolError(1002, "masked server frame")
            var len = (second and 0x7F).toLong()
            if (len == 126L) len = ((readByte(input) shl 8) or readByte(input)).toLong()
            else if (len == 127L) {
                len = 0
                repeat(8) { len = (len shl 8) or readByte(input).toLong() }
            }
            // Opcodes 0x8 and above are control frames: they must be unfragmented and at most 125
            // bytes, so they can arrive between the fragments of a data message.
            if (opcode >= 0x08 && (!fin || len > 125)) throw ProtocolError(1002, "bad control frame")
            // A 64-bit length with its top bit set reads as negative. The cap of 1 MiB counts the
            // fragments gathered so far too, e.g. 1,048,000 bytes held plus a 1,000-byte
            // continuation is refused with 1009.
            if (len < 0 || len > MAX_MESSAGE || (fragments?.size() ?: 0) + len > MAX_MESSAGE) {
                throw ProtocolError(1009, "message too big")
            }
            // The checks above keep len at or below MAX_MESSAGE, so toInt cannot overflow.
            val payload = ByteArray(len.toInt())
            var got = 0
            while (got < payload.size) {
                val read = input.read(payload, got, payload.size - got)
                if (read < 0) throw EOFException()
                got += read
            }
            when (opcode) {
                OP_CONTINUATION -> {
                    if (fragments == null) throw ProtocolError(1002, "unexpected continuation")
                    fragments.write(payload)
                    if (fin) { deliver(fragOpcode, fragments.toByteArray()); fragments = null }
                }
                OP_TEXT, OP_BINARY -> {
                    if (fragments != null) throw ProtocolError(1002, "interleaved message")
                    if (fin) deliver(opcode, payload)
                    else { fragments = ByteArrayOutputStream().apply { write(payload) }; fragOpcode = opcode }
                }
                OP_PING -> frame(OP_PONG, payload)
                OP_PONG -> Unit
                OP_CLOSE -> {
                    // Without a two-byte code the peer's close is reported as 1005.
                    val code = if (payload.size >= 2) ((payload[0].toInt() and 0xFF) shl 8) or (payload[1].toInt() and 0xFF) else 1005
                    val reason = if (payload.size > 2) String(payload, 2, payload.size - 2, Charsets.UTF_8) else ""
                    // Echo the peer's close unless a close frame has already been sent.
                    if (sentClose == null) {
                        // The echo carries only the peer's code bytes, or an empty body if it sent
                        // none.
                        runCatching { frame(OP_CLOSE, payload.copyOf(minOf(payload.size, 2))) }
                    }
                    return Pair(code, reason)
                }
                else -> throw ProtocolError(1002, "unknown opcode")
            }
        }
    }

    private fun readByte(input: InputStream): Int {
        val b = input.read()
        if (b < 0) throw EOFException()
        return b
    }

    private fun deliver(opcode: Int, payload: ByteArray) {
        if (opcode == OP_BINARY) {
            // Binary messages are only signalled; their bytes are dropped.
            events.onBinary()
            return
        }
        val text = try {
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(payload)).toString()
        } catch (_: CharacterCodingException) {
            // Text must be strict UTF-8; 1007 ends the connection.
            throw ProtocolError(1007, "invalid UTF-8")
        }
        events.onText(text)
    }

    /** Writes one masked frame (RFC 6455: clients MUST mask). */
    private fun frame(opcode: Int, payload: ByteArray) {
        val output = out ?: throw IOException("not open")
        // A fresh random mask key for every frame.
        val maskKey = ByteArray(4).also(random::nextBytes)
        val frame = ByteArrayOutputStream(14)
        frame.write(0x80 or opcode)
        when {
            // Length takes 1, 3 or 9 bytes, e.g. 300 bytes gives 0xFE, 0x01, 0x2C. The 0x80 bit
            // marks the frame as masked.
            payload.size < 126 -> frame.write(0x80 or payload.size)
            payload.size <= 0xFFFF -> {
                frame.write(0x80 or 126)
                frame.write(payload.size ushr 8)
                frame.write(payload.size and 0xFF)
            }
            else -> {
                frame.write(0x80 or 127)
                for (shift in 7 downTo 0) frame.write(((payload.size.toLong() ushr (shift * 8)) and 0xFF).toInt())
            }
        }
        frame.write(maskKey)
        // Byte i is XORed with mask byte i mod 4.
        val masked = ByteArray(payload.size) { i -> (payload[i].toInt() xor maskKey[i and 3].toInt()).toByte() }
        // send, pong replies and close frames come from different threads; the lock keeps each
        // frame's header and body together.
        synchronized(writeLock) {
            output.write(frame.toByteArray())
            output.write(masked)
            output.flush()
        }
    }

    companion object {
        /** A text frame as a log line names it (a guess: nothing in the tree logs frames). */
        @JvmStatic fun describeFrame(text: String) = "text(${text.length})"

        /**
         * How long close waits for the peer's answer before hard-closing the
         * sockets itself.
         */
        const val CLOSE_WAIT_MS = 2000L

        const val MAX_MESSAGE = 1 shl 20
        private const val OP_CONTINUATION = 0x0
        private const val OP_TEXT = 0x1
        private const val OP_BINARY = 0x2
        private const val OP_CLOSE = 0x8
        private const val OP_PING = 0x9
        private const val OP_PONG = 0xA
        /** The close reason reported when a plain ws:// dial is refused by the cleartext seam. */
        const val CLEARTEXT_REFUSED = "cleartext-refused"
        private const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

        private val DEV_HOSTS = setOf("10.0.2.2", "localhost", "127.0.0.1")

        /** One shared daemon timer thread for the delayed hard closes. */
        private val reaper = ScheduledThreadPoolExecutor(1) { r ->
            Thread(r, "dorvonor-ws-close").apply { isDaemon = true }
        }.apply { removeOnCancelPolicy = true }

        val dial: Dial = Dial { url, headers, events ->
            WebSocketClient(url, headers, events).start()
        }

        /** Plain ws:// is allowed only to the known dev hosts, and only when those are allowed. */
        fun cleartextAllowed(host: String, devHostsAllowed: Boolean = false): Boolean {
            // True only when dev hosts are allowed and host matches one ignoring case.
            if (devHostsAllowed && DEV_HOSTS.contains(host.lowercase(Locale.ROOT))) return true
            return false
        }

        /** Standard padded Base64. */
        fun base64(bytes: ByteArray): String {
            val builder = StringBuilder()
            for (i in 0 until bytes.size step 3) {
                val count = minOf(3, bytes.size - i)
                var group = 0
                for (j in 0 until 3) {
                    group = (group shl 8) or (if (j < count) bytes[i + j].toInt() and 0xFF else 0)
                }
                for (j in 0 until 4) {
                    // A group of count bytes yields count + 1 sextets, and the rest is '=': 16 key
                    // bytes give 24 chars ending in "==", 20 SHA-1 bytes give 28 chars ending in
                    // "=".
                    builder.append(if (j <= count) ALPHABET[(group ushr (18 - j * 6)) and 0x3F] else '=')
                }
            }
            return builder.toString()
        }

        /** Close frame body: the two-byte code, then the reason cut to 123 bytes. */
        private fun closePayload(code: Int, reason: String): ByteArray {
            var bytes = reason.toByteArray(Charsets.UTF_8)
            if (bytes.size > 123) bytes = bytes.copyOf(123)
            return byteArrayOf((code ushr 8).toByte(), code.toByte()) + bytes
        }

        // The reader thread's and the reaper's Runnable bodies, for WebSocketClientRunnable.
        @JvmStatic fun runConnect(c: WebSocketClient) = c.run()
        @JvmStatic fun runDisconnect(c: WebSocketClient) = c.hardClose()
    }
}
