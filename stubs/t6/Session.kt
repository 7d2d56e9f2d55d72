// Plain stand-ins for media3-session's MediaController and MediaSession internals under their R8
// names, as CallbackDispatcher's kinds read them: z0_2 the controller (MediaControllerImplBase: its
// connection's fields, c its commands, E and D its custom layouts, p whether it is connected), k the
// connection result, e2_2 the session (MediaSessionImpl), d4_2.H0 a sent result, t1_2 the session's
// binder, l4_2 a session command, d_2 a command button, r4_2/s4_2 a session token and its info,
// u1_2 a controller's info, j4_2 the player commands, p4_2/e4_2 a player state and its newer-than
// check, e3 the session service, and the callback interfaces e1_2, d2_2, a4_2, x3_2. media3 is not
// served and the player's stand-in has no session, so nothing builds them.
package t6

import android.app.PendingIntent
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import util.selection.w0_2

interface e1_2 { fun j(controller: z0_2) }
interface d2_2 { fun i(session: e2_2, controllerInfo: u1_2, seq: Int): Any? }
interface a4_2 { fun g(controller: t1_2, seq: Int) }
interface x3_2 { fun b(command: j4_2, controllerInfo: u1_2) }
interface t1_2 : IInterface { fun f(seq: Int, command: l4_2) }

class j4_2
class u1_2
class l4_2(@JvmField val a: Int, @JvmField val b: String)
class d_2(@JvmField val a: l4_2?)
class q4_2(@JvmField val a: Int)
class p4_2(@JvmField val c: Long)
class s4_2(@JvmField val a: Int, @JvmField val d: String, @JvmField val i: MediaSession.Token?)
class r4_2(@JvmField val a: s4_2) {
    constructor(uid: Int, type: Int, version: Int, packageName: String, binder: Any?, extras: Any?, token: MediaSession.Token?, more: Any?) :
        this(s4_2(uid, packageName, token))
}
open class e3 { open fun onForegroundServiceStartNotAllowedException() {} }

object e4_2 {
    @JvmStatic fun e(state: p4_2, current: p4_2) = state.c > current.c
}

class PlayerInfo(@JvmField val c: p4_2) {
    fun j(state: p4_2) = PlayerInfo(state)
}

class k(@JvmField val c: t1_2, @JvmField val j: PlayerInfo) {
    @JvmField var n: List<*> = emptyList<Any?>()
    @JvmField var i: Bundle = Bundle.EMPTY
    @JvmField var d: PendingIntent? = null
    @JvmField var e: Any? = null
    @JvmField var f: w0_2? = null
    @JvmField var g: w0_2? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: MediaSession.Token? = null
    @JvmField var o: Any? = null
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var h: Any? = null
}

class z0_2(@JvmField val a: Instance, @JvmField val d: Context, @JvmField val e: r4_2, @JvmField val g: IBinder.DeathRecipient, @JvmField var p: PlayerInfo) {
    @JvmField var C: t1_2? = null
    @JvmField var q: PendingIntent? = null
    @JvmField var v: Any? = null
    @JvmField var w: w0_2? = null
    @JvmField var x: w0_2? = null
    @JvmField var y: w0_2? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var D: MediaController? = null
    @JvmField var n: r4_2? = null
    @JvmField var H: Bundle? = null
    @JvmField val k = ArrayList<Any?>()

    fun p() = C != null
    fun c(player: w0_2?, session: w0_2?): w0_2 = player ?: session ?: w0_2()

    /** The controller's instance: x0 releases it, e its handler, g connected, h its listeners' holder. */
    class Instance(@JvmField val e: Handler, @JvmField val h: Holder) {
        @JvmField var g = false
        fun x0() {}
    }

    class Holder {
        @JvmField var r = false
        @JvmField var q: Any? = null
        fun k(pending: Any?) {}
    }

    companion object {
        @JvmStatic fun E(s: Any?, layout: Any?, v: Any?, commands: w0_2, extras: Bundle): Any? = layout
        @JvmStatic fun D(t: Any?, r: Any?, extras: Bundle, v: Any?, commands: w0_2?, b: Int): Any? = t
    }
}

class e2_2(@JvmField val t: j4_2) {
    fun l() = false
    fun x() {}
    fun s(controllerInfo: u1_2, items: List<*>, index: Int, positionMs: Long): Any? = items
}

object d4_2 {
    @JvmStatic fun H0(session: e2_2, controllerInfo: u1_2, seq: Int, result: q4_2) {}
}
