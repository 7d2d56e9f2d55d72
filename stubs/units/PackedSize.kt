// Stands for Compose's IntSize (boxed; its packed width and height) under the name units.PackedSize.
package units

class PackedSize(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun packedEquals(a: Long, b: Long) = a == b
    }
}
