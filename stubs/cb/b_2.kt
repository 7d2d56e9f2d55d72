// Stands for a coroutine lambda group under its R8 name: kind 15 runs an AsyncFontListLoader (z2.c_2).
package cb

import kotlinx.coroutines.CoroutineScope

class b_2(private val loader: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (loader as z2.c_2).load()
}
