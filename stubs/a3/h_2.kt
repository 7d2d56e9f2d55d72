// Stands for an R8-merged library lambda class under this name; kind 10 is the pager's page disposal
// (its page dropped), which nothing builds here; LambdaDispatch's kind 10 calls one as a coroutine's
// completion handler.
package a3

class h_2(val kind: Int, val page: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
