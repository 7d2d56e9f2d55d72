// Stands for animation-core's VectorizedSpringSpec under the name common.VectorizedSpring.
package common

typealias VectorizedSpring = androidx.compose.animation.core.VectorizedSpringSpec<androidx.compose.animation.core.AnimationVector>
