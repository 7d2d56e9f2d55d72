// Plain stand-ins for the Compose runtime's internal source-information frames (TaskLambda's kind 20).
package frames

/** A composition source frame: its index, its source line and its group key. */
class TraceFrame(@JvmField val index: Int, @JvmField val source: String?, @JvmField val groupKey: Int?)

/** The frames of one trace, innermost first, with the owner they belong to. */
class TraceTrail(@JvmField val frames: List<Any?>, @JvmField val owner: Any?)
