// Stands for foundation's scrolling helpers under their R8 name: a tells a delta too small to
// scroll (under half a pixel), as DispatchLambda's last kind asks before each step.
package x

object h1_2 {
    @JvmStatic fun a(delta: Float): Boolean = Math.abs(delta) < 0.5f
}
