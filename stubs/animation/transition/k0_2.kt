// Stands for animation-core's SpringSpec under its R8 name.
package animation.transition

typealias k0_2 = androidx.compose.animation.core.SpringSpec<Float>
