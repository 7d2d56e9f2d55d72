// Stands for foundation's NestedScrollConnection, its post-fling (process: consumed and available
// velocity, the velocity it used) and post-scroll (nextValue: consumed offset, source, available
// offset; the offset it used) calls, offsets and velocities as packed longs.
package d2

import h3.TimeValue

interface SetSource {
    suspend fun process(offset: Long, value: Long): TimeValue

    fun nextValue(offset: Long, index: Int, value: Long): Long
}
