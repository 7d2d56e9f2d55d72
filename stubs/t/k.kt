// Stands for animation-core's AnimationState of a Float under its R8 name.
package t

typealias k = androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>
