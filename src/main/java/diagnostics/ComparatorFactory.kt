package diagnostics

import app.action.Action1

/** A form's default change callback ([kind] 12, `FormState.onChange`): a change before one is set is dropped. */
class ComparatorFactory(val kind: Int) : Action1 {
    override fun invoke(a: Any?): Any? = Unit
}
