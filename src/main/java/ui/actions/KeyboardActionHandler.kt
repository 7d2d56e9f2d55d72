package ui.actions

import app.browse.GiftRedeemModel
import app.browse.GiftRedeeming

class KeyboardActionHandler(val state: GiftRedeemModel, val action: Int) :
		app.action.Action1 {
	override fun invoke(p1: Any?): Any = when (action) {
		0 -> {
			state.redeem()
			Unit
		}
		else -> {
			// Input is uppercased and cut to 24 characters. It is stored only while no redeem
			// is running.
			val text = (p1 as String).uppercase()
			if (state.state.value != GiftRedeeming) {
				state.code.value = text.take(24)
			}
			Unit
		}
	}
}
