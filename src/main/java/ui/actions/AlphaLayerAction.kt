/*
 * Sets a graphics layer scope's alpha, using 1 instead when fullAlpha is true.
 */
package ui.actions

import app.action.Action1
import r1.GraphicsLayerScope

class AlphaLayerAction(
		val alpha: Float,
		val fullAlpha: Boolean,
) : Action1 {

	override fun invoke(p1: Any?): Any {
		(p1 as GraphicsLayerScope).alpha = if (fullAlpha) 1f else alpha
		return Unit
	}
}
