// Stands for androidx.compose.animation's content transitions under the names the navigation's
// transition spec gives them (fadeIn/fadeOut with the defaults' mask, slideIn).
package anim

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias ContentTransform = androidx.compose.animation.ContentTransform

typealias TransitionScope = AnimatedContentTransitionScope<*>

object Transitions {
    fun fadeIn(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = androidx.compose.animation.fadeIn(spec)

    fun fadeOut(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = androidx.compose.animation.fadeOut(spec)

    fun slideIn(spec: FiniteAnimationSpec<IntOffset>, offset: (IntSize) -> IntOffset): EnterTransition =
        androidx.compose.animation.slideIn(spec, offset)
}

/** The scope AnimatedContent runs a target's content in. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope
