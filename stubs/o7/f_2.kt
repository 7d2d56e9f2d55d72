// Stands for coil's EngineInterceptor (f_2) and its ExecuteResult (a_2) under their R8 names (Coil is
// not in the build): the server serves no images, so executing (b) or decoding (a) a request hands on
// to the loader stand-in, whose result is the request's data, kept in its memory cache. b is the
// loader's system callbacks (a low memory clears its memory cache), d the memory cache service.
package o7

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

class f_2(loader: i7.r_2) {
    @JvmField val b = Tracker(loader)
    @JvmField val d = CacheService(loader)

    class Tracker(loader: i7.r_2) : ComponentCallbacks {
        @JvmField val b = WeakReference(loader)
        @JvmField var e: Context? = null
        @JvmField val d: ComponentCallbacks = this

        fun f() {
            e?.unregisterComponentCallbacks(this)
            e = null
        }

        override fun onConfigurationChanged(config: Configuration) {}

        override fun onLowMemory() {
            b.get()?.cache?.c()?.a()
        }
    }

    class CacheService(@JvmField val j: i7.r_2)

    companion object {
        @JvmStatic
        fun a(engine: f_2, fetcher: n7.g_2?, decoded: i7.d_2?, options: s7.g_2, data: Any?, spec: s7.n_2?, listener: i7.f_2, cont: Continuation<*>): Any? =
            b(engine, options, data, spec, listener, cont)

        @JvmStatic
        fun b(engine: f_2, options: s7.g_2, data: Any?, spec: s7.n_2?, listener: i7.f_2, cont: Continuation<*>): Any? =
            a_2(Image(engine.d.j.a(s7.g_2(data ?: options.data), 0, cont)), false, "MEMORY", null)
    }
}

/** The loaded image (a: its size in bytes, none here; b: whether it may be shared from the cache). */
class Image(@JvmField val value: Any?) {
    fun a(): Long = 0L
    fun b(): Boolean = true
}

class a_2(@JvmField val a: Image, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: String?)
