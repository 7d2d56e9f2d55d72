// Stands for a lazy list's indexed item key function under its R8 name: e(index, item). R8 merged
// the app's key lambdas into it by kind; kind 21 (the ranked row's) keys a title by its id.
package d0

open class x_2(val kind: Int) : j9.e_2 {
    override fun e(p1: Any?, p2: Any?): Any? = (p2 as tv.dorvonor.core.net.Item).id
}
