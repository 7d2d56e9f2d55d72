/*
 * Stand-in for the app's backend, which can't be had here: a small in-memory server on Javalin that
 * answers the HTTP JSON API under /api/ and the room WebSocket at /rooms/ws on one local port.
 */
package server

import io.javalin.Javalin
import io.javalin.http.Context
import org.json.JSONObject

class Server(val managedRooms: Boolean = false) {
    val app: Javalin = Javalin.create { it.showJavalinBanner = false }
    val rooms = RoomHub(app, managedRooms)
    val accounts = Accounts(this)
    val catalogue = Catalogue(this)
    val details = Details(this)
    val billing = Billing(this)
    val playback = Playback(this)
    val friends = Friends(this)
    val library = Library(this)

    init {
        app.get("/api/health") { it.answer(JSONObject().put("ok", true).put("managedRooms", managedRooms)) }
    }

    /** Listens on [port] of this machine's loopback; 0 takes a free port. */
    fun start(port: Int = 0): Server = apply { app.start("localhost", port) }

    val port: Int get() = app.port()
    val baseUrl: String get() = "http://localhost:$port"

    fun stop() { app.stop() }
}

/** Starts the server by hand: `[port] [managed]`. */
fun main(args: Array<String>) {
    val s = Server(args.getOrNull(1) == "managed").start(args.getOrNull(0)?.toInt() ?: 0)
    println("server: ${s.baseUrl}")
}

fun Context.json(): JSONObject = body().takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()

fun Context.answer(o: Any) { contentType("application/json"); result(o.toString()) }

fun Context.fail(status: Int, code: String, extra: JSONObject = JSONObject()) { status(status); answer(extra.put("error", code)) }
