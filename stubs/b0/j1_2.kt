// Stands for foundation's PaddingNode placement (internal to Compose) under its R8 name: start and
// top in dp and whether it follows the layout direction. Plain.
package b0

class j1_2(@JvmField var w: Float, @JvmField var x: Float, @JvmField var A: Boolean)
