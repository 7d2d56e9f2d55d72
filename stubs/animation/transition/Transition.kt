// Stands for androidx.compose.animation.core.Transition under the name animation.transition.Transition.
package animation.transition

typealias Transition = androidx.compose.animation.core.Transition<*>
