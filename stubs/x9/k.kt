// Stands for kotlinx.coroutines' SafeCollector under its R8 name: m is the context the flow is
// collected in (collectContext). Plain: the served flows check their own context.
package x9

class k(@JvmField val m: kotlin.coroutines.CoroutineContext)
