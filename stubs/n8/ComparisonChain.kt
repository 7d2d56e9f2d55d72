// Plain stand-in for Guava's ComparisonChain under its R8 names (the served one has none of them):
// a0_2.a the start, a compare(int, int), b compare(left, right, comparator), c compareFalseFirst, e result;
// y.f(result) the chain after one comparison, which ignores the rest once it is not 0.
package n8

open class a0_2 {
    open fun a(left: Int, right: Int): a0_2 = y.f(left.compareTo(right))
    open fun b(left: Any?, right: Any?, order: Comparator<Any?>): a0_2 = y.f(order.compare(left, right))
    open fun c(left: Boolean, right: Boolean): a0_2 = y.f(left.compareTo(right))
    open fun e() = 0

    companion object {
        @JvmField val a = a0_2()
    }
}

class y private constructor(private val result: Int) : a0_2() {
    override fun a(left: Int, right: Int) = this
    override fun b(left: Any?, right: Any?, order: Comparator<Any?>) = this
    override fun c(left: Boolean, right: Boolean) = this
    override fun e() = result

    companion object {
        @JvmStatic fun f(result: Int): a0_2 = if (result == 0) a0_2.a else y(result)
    }
}
