// Stands for kotlin.Function, the root of the app.action.ActionN function types.
package app.common

import app.action.Action0
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

interface ActionBase : Function<Any?> {
    companion object {
        /** kotlinx withContext: runs [action] on [context] and hands back its result. */
        @JvmStatic
        suspend fun runOn(context: CoroutineContext, action: Action0): Any? = withContext(context) { action.invoke() }
    }
}
