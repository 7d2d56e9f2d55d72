// Stands for kotlin.Pair under its R8 name (first and second renamed i and j); app.common.AnswerLink
// is the same pair under a descriptive name.
package u8

open class g_2(@JvmField val i: Any?, @JvmField val j: Any?) {
    fun toPair(): Pair<Any?, Any?> = Pair(i, j)
    override fun equals(other: Any?) = other is g_2 && toPair() == other.toPair()
    override fun hashCode() = toPair().hashCode()
    override fun toString() = toPair().toString()
}
