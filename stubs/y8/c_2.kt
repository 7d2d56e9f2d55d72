// Stands for kotlin.coroutines names under their R8 names: c_2 Continuation, h_2 CoroutineContext,
// f_2 its Element and g_2 its Key. Aliases, so the continuations and contexts kotlinx hands over are
// these types.
package y8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias c_2 = Continuation<Any?>
typealias h_2 = CoroutineContext
typealias f_2 = CoroutineContext.Element
typealias g_2 = CoroutineContext.Key<*>
