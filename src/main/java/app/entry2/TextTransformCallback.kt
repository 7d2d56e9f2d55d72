/*
 * Cuts an incoming String to at most limit characters, passes it to callback and returns Unit;
 * both kinds do the same.
 */
package app.entry2

class TextTransformCallback(
    private val limit: Int,
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?):Any? {
        val next = (p1 as String).take(limit)
        when (kind) {
            0 -> callback(next)
            else -> callback(next)
        }
        return Unit
    }
}
