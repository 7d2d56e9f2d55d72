// Stands for kotlin.Unit under its R8 name: `u8.p_2.a` is Unit.INSTANCE.
package u8

class p_2 private constructor() {
    companion object {
        @JvmField val a: Unit = Unit
    }
}
