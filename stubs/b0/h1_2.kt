// Stands for foundation's OffsetPxNode (internal to Compose) under its R8 name: the offset lambda and
// whether it follows the layout direction. Plain.
package b0

class h1_2(@JvmField var w: (Any?) -> Any?, @JvmField var x: Boolean)
