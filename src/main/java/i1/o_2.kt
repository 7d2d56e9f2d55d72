package i1

import app.action.Action1

/** A plate's click as FeedSectionContent remembers it: hands the plate on to [handler] (kind 1). */
class o_2(private val handler: Action1, private val kind: Int) : Action1 {
    override fun invoke(a: Any?): Any? = handler.invoke(a)
}
