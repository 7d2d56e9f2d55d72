// Stand for ui-text's font resolving under R8 names, all internal in the served ui-text, so there is
// nothing to hand on to (DispatchingLambda's kinds 3 and 4 are its typeface adapter and cache): k is
// the resolver (a the platform loader, d the font-list adapter with its cache and scope, e the
// platform adapter's holder, f the fallback), c0_2 TypefaceRequest (family, weight, style, font
// settings), m_2 FontListFontFamily, z_2 a Font (weight, style), e_2 and d_2 the cache's key and entry, c_2
// AsyncFontListLoader, e0_2 and d0_2 TypefaceResult.Immutable and Async, f0_2 a result as the cache
// keeps it, u_2 GenericFontFamily, g_2 DefaultFontFamily, x_2 the platform typeface adapter.
package z2

import kotlinx.coroutines.CoroutineScope
import util.collections.l0_2
import util.collections.t_2

class k(@JvmField val a: Loader, @JvmField val d: ListAdapter, @JvmField val e: PlatformHolder, @JvmField val f: (Any?) -> Any?) {
    fun interface Loader {
        fun b(font: z_2): Any?
    }

    class ListAdapter(@JvmField val a: TypefaceCache, @JvmField val b: CoroutineScope)

    class TypefaceCache {
        @JvmField val c = Any()
        @JvmField val a = t_2()
        @JvmField val b = l0_2()
    }

    class PlatformHolder(@JvmField val i: x_2)
}

class c0_2(@JvmField val a: Any?, @JvmField val b: s_2, @JvmField val c: Int, @JvmField val d: Any?)

class m_2(@JvmField val k: List<z_2>)

class z_2(@JvmField val b: s_2, @JvmField val c: Int)

data class e_2(val font: z_2)

class d_2(@JvmField val a: Any?)

class e0_2(@JvmField val value: Any?, @JvmField val cacheable: Boolean)

class d0_2(@JvmField val loader: c_2)

/** Loads the fonts still pending; the first that loads is handed to [onLoaded]. */
class c_2(val pending: List<*>, val immediate: Any?, val request: c0_2, val cache: k.TypefaceCache, val onLoaded: j9.c_2, val loader: k.Loader) {
    fun load() {
        for (font in pending) {
            val typeface = runCatching { loader.b(font as z_2) }.getOrNull() ?: continue
            onLoaded.invoke(e0_2(typeface, true))
            return
        }
    }

    /** [load] as a suspend body's call spells it, with its continuation. */
    fun a(cont: kotlin.coroutines.Continuation<Any?>): Any? { load(); return Unit }
}

interface f0_2 {
    fun b(): Boolean
}

class u_2(@JvmField val name: String)

object g_2

interface x_2 {
    fun g(family: u_2, weight: s_2, style: Int): Any?
    fun e(style: Int, weight: s_2): Any?
}
