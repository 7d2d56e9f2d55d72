package tile

import tv.dorvonor.core.net.Item

/** A title's click (kind 0): hands [item] to [onSelect]. */
class ItemClickLambda(private val onSelect: j9.c_2, private val item: Item, private val kind: Int) : j9.a_2 {
    override fun invoke(): Any? = onSelect.invoke(item)
}
