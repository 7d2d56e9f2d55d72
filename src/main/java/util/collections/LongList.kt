/*
 * Growable list of primitive longs: only the first size slots of elements are live, and add grows
 * the array by half when it is full.
 */
package util.collections

import kotlin.math.max

class LongList(capacity: Int = 16) {
	var elements: LongArray = when (capacity) {
		0 -> LongArrays.empty
		else -> LongArray(capacity)
	}

	/** Total number of elements. */
	var size: Int = 0

	fun add(element: Long) {
		val minCapacity = size + 1
		if (elements.size < minCapacity) {
			// Grows to 1.5 times the old size, or by at least one slot: 16 becomes 24, and an
			// empty array becomes 1.
			elements = elements.copyOf(max(minCapacity, (elements.size * 3) / 2))
		}
		elements[size++] = element
	}

	override fun equals(other: Any?): Boolean {
		if (other !is LongList) return false
		if (other.size != size) return false
		// Only live slots are compared, so spare capacity is ignored.
		for (i in 0 until size) {
			if (elements[i] != other.elements[i]) return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = 0
		for (i in 0 until size) {
			result += elements[i].hashCode() * 31
		}
		return result
	}

	override fun toString(): String {
		return buildString {
			append("[")
			for (index in 0 until size) {
				if (index != 0) append(", ")
				append(elements[index])
			}
			append("]")
		}
	}
}
