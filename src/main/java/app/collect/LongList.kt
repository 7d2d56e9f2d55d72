/*
 * Stores longs in a growable array, with size counting the used slots at the front of data. The
 * no-argument constructor sets mode 0, where add ignores a value already present; the capacity
 * constructor sets mode 1, where add appends duplicates. addAll appends every value without that
 * check in either mode, and remove deletes only the first match.
 */
package app.collect

class LongList {
    @JvmField val mode: Int
    lateinit var data: LongArray
    @JvmField var size = 0

    constructor() {
        mode = 0
        data = LongArray(0)
    }

    constructor(capacity: Int) {
        mode = 1
        data = LongArray(capacity)
    }

    fun add(value: Long) {
        when (mode) {
            0 -> {
                // mode 0 keeps values unique
                if (contains(value)) return
                // Growth doubles, with a floor of one: starting from an empty array, the capacity
                // goes 1, 2, 4.
                if (size >= data.size) data = data.copyOf(maxOf(size + 1, data.size * 2))
                data[size] = value
                size++
            }
            else -> {
                if (size == data.size) data = data.copyOf(maxOf(size + 1, size * 2))
                data[size++] = value
            }
        }
    }

    fun addAll(values: LongArray) {
        val newSize = size + values.size
        if (newSize > data.size) {
            data = data.copyOf(maxOf(data.size * 2, newSize))
        }
        values.copyInto(data, size, 0, values.size)
        size = newSize
    }

    operator fun get(index: Int): Long {
        if (index !in 0 until size) throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        return data[index]
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (data[i] == value) return true
        }
        return false
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == data[i]) {
                // Later elements shift left by one, and the last old slot keeps its stale value
                // beyond size.
                for (j in i until size - 1) {
                    data[j] = data[j + 1]
                }
                size--
                return
            }
        }
    }
}
