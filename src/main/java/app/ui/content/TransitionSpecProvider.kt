/*
 * Builds the content transform for screen changes; the scope argument is only type-checked. With
 * enabled set, both directions use a fade whose tween has first argument 0. Otherwise, entering
 * content fades and slides by Value(offset) with a 260 tween and standard easing, while exiting
 * content fades with a 90 tween.
 */
package app.ui.content

import anim.ContentTransform
import anim.TransitionScope
import anim.Transitions
import app.action.Action1
import motion.Specs
import theme.MotionTokens

class TransitionSpecProvider(private val enabled: Boolean, private val offset: Int) : Action1 {
    override fun invoke(o: Any?): Any? {
        o as TransitionScope
        if (enabled) {
            val enter = Transitions.fadeIn(Specs.tween(0, 6, null), 2)
            val exit = Transitions.fadeOut(Specs.tween(0, 6, null), 2)
            return ContentTransform(enter, exit)
        }

        val easing = MotionTokens.standardEasing
        val enter = Transitions.fadeIn(Specs.tween(260, 2, easing), 2)
            .plus(Transitions.slideIn(Specs.tween(260, 2, easing), Value(offset)))
        val exit = Transitions.fadeOut(Specs.tween(90, 6, null), 2)
        return ContentTransform(enter, exit)
    }

}
