package r0

import tv.dorvonor.core.net.Row

/** The home list's item keys, by kind: 11 a row's id, 12 a placeholder's index. */
class r_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = if (kind == 11) (o as Row).id else "placeholder:$o"
}
