/*
 * Selects a plan: while the view model is not busy, it stores the plan's id and resets checkout to
 * a fresh idle state. Both action codes behave alike, and calls made while busy do nothing.
 */
package ui.actions

import app.action.Action0
import app.browse.IdleState
import app.browse.LadderViewModel
import tv.dorvonor.core.net.LadderPlan

class LadderPlanSelect(
		val viewModel: LadderViewModel,
		val plan: LadderPlan,
		val action: Int,
) : Action0 {
	override fun invoke(): Any = when (action) {
		0 -> {
			val v = plan.id
			if (!viewModel.busy) {
				viewModel.selectedPlanId.value = v
				viewModel.checkoutState.value = IdleState()
			}
			Unit
		}

		else -> {
			val v = plan.id
			if (!viewModel.busy) {
				viewModel.selectedPlanId.value = v
				viewModel.checkoutState.value = IdleState()
			}
			Unit
		}
	}
}
