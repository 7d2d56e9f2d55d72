// Stands for coil's RealImageLoader under its R8 name (Coil is not in the build): a(request, kind)
// executes a request; the server serves no images, so the result is the request's data from the
// loader's memory cache or the data itself, kept there. e is its companion's tag.
package i7

import kotlin.coroutines.Continuation

class r_2(@JvmField val cache: m_2) {
    fun a(request: s7.g_2, kind: Int, cont: Continuation<*>): Any? {
        val data = request.data ?: return null
        val memory = cache.c()!!
        return memory[data] ?: data.also { memory[data] = it }
    }

    companion object {
        @JvmField val e = "RealImageLoader"
    }
}
