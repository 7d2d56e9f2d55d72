// Stands for a cancellable callback link (callback, parent) under its R8 name. Plain.
package c

class y(@JvmField val a: Any?, @JvmField val b: Any?)
