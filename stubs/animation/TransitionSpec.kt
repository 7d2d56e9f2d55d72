// Stands for androidx.compose.animation.core.FiniteAnimationSpec under the name animation.TransitionSpec.
package animation

typealias TransitionSpec = androidx.compose.animation.core.FiniteAnimationSpec<*>
