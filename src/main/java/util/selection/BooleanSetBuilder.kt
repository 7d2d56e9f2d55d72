package util.selection

import android.util.SparseBooleanArray
import h3.TimeValue
import x.Tracker
import y0.ResultFactory

class BooleanSetBuilder : d2.SetSource {
	/** Mapping of keys whose value is true, or the tracker when created with one */
	val keys: Any
	var built = false

	constructor() {
		keys = SparseBooleanArray()
	}

	/** Forwards scrolling to [keys]; active only while [built] is set */
	constructor(keys: Tracker, built: Boolean) {
		this.keys = keys
		this.built = built
	}

	/** Add a key */
	fun add(key: Int) {
		// Keys can only be added while built is false.
		ResultFactory.checkState(!built)
		(keys as SparseBooleanArray).append(key, true)
	}

	/** Add elements from [set] */
	fun addAll(set: BooleanSet) {
		for (i in 0 until set.values.size()) {
			add(set.keyAt(i))
		}
	}

	/** Add specified [keys] */
	fun addAll(vararg keys: Int) {
		for (key in keys) {
			add(key)
		}
	}

	/** Build the [BooleanSet] */
	fun build(): BooleanSet {
		ResultFactory.checkState(!built)
		// Both add and build check built first, so once this is set the builder accepts no further
		// keys.
		built = true
		return BooleanSet(keys as SparseBooleanArray)
	}

	/**
	 * Only the tracker mode does work here. While a fling is running nothing is consumed and the
	 * whole value is passed to subtract. Otherwise the fling result is taken off it.
	 */
	override suspend fun process(offset: Long, value: Long): TimeValue {
		var result = 0L
		if (built) {
			val tracker = keys as Tracker
			if (!tracker.isFlinging) {
				result = tracker.fling(value).raw
			}
			result = TimeValue.subtract(value, result)
		}
		return TimeValue(result)
	}

	/**
	 * Returns 0 unless built is set and the tracker is not scrolling.
	 */
	override fun nextValue(offset: Long, index: Int, value: Long): Long {
		if (built) {
			val tracker = keys as Tracker
			if (!tracker.state.isScrolling) {
				return tracker.toOffset(tracker.reverse(tracker.state.dispatch(tracker.reverse(tracker.toDelta(value)))))
			}
		}
		return 0L
	}
}
