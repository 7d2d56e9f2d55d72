/*
 * Hands the String argument, with the context, to a helper call; both action codes act alike.
 */
package ui.actions

import android.content.Context

class UrlOpener(val context: Context, val action: Int) :
		app.action.Action1 {
	override fun invoke(p1: Any?): Any = when (action) {
		0 -> {
			android.support.v4.media.session.b_2.Q(context, p1 as String)
			Unit
		}

		else -> {
			android.support.v4.media.session.b_2.Q(context, p1 as String)
			Unit
		}
	}
}
