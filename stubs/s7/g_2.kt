// Stands for coil's ImageRequest under its R8 name (Coil is not in the build): the image's data.
package s7

class g_2(@JvmField val data: Any?)
