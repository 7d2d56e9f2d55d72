/*
 * The action code picks the step: 0 signs out with no callback, 1 signs out with the controller's
 * callback and starts a sync, and any other code syncs only during a leaving checkout.
 */
package ui.actions

import app.browse.LeavingState
import app.browse.SyncController
import t9.launch

class SignOutActions(val model: SyncController, val action: Int) :
		app.action.Action0 {
	override fun invoke(): Any = when (action) {
		0 -> {
			model.worker.signOut {}
			Unit
		}

		1 -> {
			model.worker.signOut(model.onSignedOut)
			model.scope.launch {
				model.launchSync()
			}
			Unit
		}

		else -> {
			if (model.worker.checkoutState.value is LeavingState) {
				model.launchSync()
			}
			Unit
		}
	}
}
