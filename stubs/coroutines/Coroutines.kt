// Stand for kotlinx.coroutines' launch, CoroutineStart and CoroutineScope under the names the
// animation group's kind 2 uses.
package coroutines

typealias CoroutineBuilders = async.CoroutineBuilders
typealias StartMode = kotlinx.coroutines.CoroutineStart
typealias TaskScope = kotlinx.coroutines.CoroutineScope
