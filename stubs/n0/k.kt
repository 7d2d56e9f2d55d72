// Stands for foundation's selection-colours provider in compiled form under its R8 name, plain.
package n0

object k {
    @JvmStatic fun a(resolved: l0.g_2, base: l0.c_2, composer: u0.e0_2, changed: Int) {}
}
