// Plain stand-in for the Compose runtime's internal source-information collector (TaskLambda's
// kind 20): the frames of the groups from [group] outwards; a plain reader keeps no source
// information, so it gives the one frame of that group.
package sourceinfo

import frames.TraceFrame
import slots.SlotScanner

object SourceTrace {
    @JvmStatic
    fun collect(reader: SlotScanner, anchor: Any?, group: Int, info: Any?): List<Any?> =
        listOf(TraceFrame(group, null, group))
}
