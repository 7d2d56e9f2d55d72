/*
 * Bundles a form's page index, an observable state starting at IdleState.EMPTY and a replaceable
 * change action.
 */
package app.browse

import app.action.Action1
import app.scope.ScopeRef
import diagnostics.ComparatorFactory
import flow.state.mutableStateOf
import kotlinx.coroutines.CoroutineScope

class FormState(val api: ScopeRef, val scope: CoroutineScope) {
    var pageIndex = 0
    val state = mutableStateOf<IdleState?>(IdleState.EMPTY)
    var onChange: Action1 = ComparatorFactory(12)
}
