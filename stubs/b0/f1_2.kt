// Stands for foundation's OffsetNode (internal to Compose) under its R8 name: x, y in dp and whether
// the offset follows the layout direction. Plain.
package b0

class f1_2(@JvmField var w: Float, @JvmField var x: Float, @JvmField var y: Boolean)
