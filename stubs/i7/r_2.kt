// Stands for coil's RealImageLoader under its R8 name (Coil is not in the build): a(request, kind)
// executes a request; the server serves no images, so the result is the request's data from the
// loader's memory cache or the data itself, kept there. e is its companion's tag; a its options (a
// the application context), c() its memory cache as the engine writes it (MemoryView).
package i7

import android.content.Context
import kotlin.coroutines.Continuation

class r_2(@JvmField val cache: m_2, context: Context) {
    @JvmField val a = Options(context)
    private val memoryView by lazy { cache.c()?.let(::MemoryView) }

    fun a(request: s7.g_2, kind: Int, cont: Continuation<*>): Any? {
        val data = request.data ?: return null
        val memory = cache.c()!!
        return memory[data] ?: data.also { memory[data] = it }
    }

    fun c(): MemoryView? = memoryView

    class Options(@JvmField val a: Context)

    /** Coil's RealMemoryCache over the loader's: a its strong cache, c its lock. */
    class MemoryView(memory: m_2.MemoryCache) {
        @JvmField val a = Strong(memory)
        @JvmField val c = Any()
    }

    class Strong(private val memory: m_2.MemoryCache) {
        fun c(key: Any, image: Any, extras: Map<String, Any?>, size: Long) {
            memory[key] = image
        }
    }

    companion object {
        @JvmField val e = "RealImageLoader"
    }
}
