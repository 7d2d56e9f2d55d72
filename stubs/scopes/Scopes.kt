// Stands for kotlinx.coroutines' GlobalScope under the name scopes.Scopes.DEFAULT.
package scopes

import coroutines.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object Scopes {
    @JvmField
    val DEFAULT: Scope = object : Scope, CoroutineScope by GlobalScope {}
}
