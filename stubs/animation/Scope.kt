// Stands for androidx.compose.animation.core's Transition.TransitionAnimationState (one animation of
// a Transition) under the name animation.Scope.
package animation

typealias Scope = androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>
