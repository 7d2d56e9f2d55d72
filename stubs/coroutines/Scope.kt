// Stands for kotlinx.coroutines' CoroutineScope under the name coroutines.Scope, and for kotlinx's
// internal empty state marker under the name coroutines.EmptyState (a plain object).
package coroutines

interface Scope : kotlinx.coroutines.CoroutineScope

object EmptyState
