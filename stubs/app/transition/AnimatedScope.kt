// Stands for animation's AnimatedVisibilityScope under the name app.transition.AnimatedScope.
package app.transition

typealias AnimatedScope = androidx.compose.animation.AnimatedVisibilityScope
