// Plain stand-in for kotlinx.coroutines' internal holder of a packed counter (TaskLambda's kind 3).
package counters

class CounterHolder(@JvmField val counter: Any?)
