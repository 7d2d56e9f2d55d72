// Stands for androidx.collection's ScatterSet storage under the name hashsets.SlotSet: its elements
// and the metadata words (one byte a slot, below 128 when the slot is full), which the library keeps
// internal; the animation group's kind 12 is its inlined forEach.
package hashsets

class SlotSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
