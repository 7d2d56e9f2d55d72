// Stands for kotlin.coroutines.AbstractCoroutineContextElement under the name app/crash extends.
package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class Base(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key)
