package app.ui

/** The key of a lazy list's item [index]: [keys] of the list's element there. */
class ItemKeyLambda(private val kind: Int, private val keys: (Any?) -> Any?, private val list: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = keys(list[index as Int])
}
