package lists

import tv.dorvonor.core.net.Item

/** A lazy list's item key by kind; kind 29 (a title row's) is the title's id. */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = (o as Item).id
}
