// Stands for androidx.compose.foundation.lazy under its R8 names: d0.c_2 is LazyItemScope and d0.k
// the LazyListScope a compiler-output list body fills (statics q = item, s = items with the
// defaults' mask; member r = items(count, key, contentType, itemContent)). Item content is a
// compiler-output composable lambda (e1.g_2 or a body of its own), handed the composer as u0.e0_2.
package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import compose.Calls

typealias c_2 = LazyItemScope

class k(@JvmField val real: LazyListScope) : LazyListScope by real {
    /** items(count, key, contentType) { index -> itemContent(this, index) } */
    fun r(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) {
        real.items(count, key?.let { k -> { i: Int -> Calls.invoke(k, i)!! } }, { i -> Calls.invoke(contentType, i) }) { index ->
            Calls.invoke(itemContent, this, index, u0.e0_2.of(currentComposer), 0)
        }
    }

    /** r under the name lazylist.ListScope gives it */
    fun items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) = r(count, key, contentType, itemContent)

    companion object {
        /** item(key, contentType, content), with the mask's bits for the defaults */
        @JvmStatic
        fun q(scope: k, key: Any?, content: Any, mask: Int) {
            scope.real.item(if (mask and 1 != 0) null else key) { Calls.invoke(content, this, u0.e0_2.of(currentComposer), 0) }
        }

        /** q under the name app.lazy.LazyItems gives it */
        @JvmStatic
        fun item(scope: k, key: Any?, content: Any, mask: Int) = q(scope, key, content, mask)

        /** q under the name lazylist.ListScope gives it */
        @JvmStatic
        fun addItem(scope: k, key: Any?, content: Any, mask: Int) = q(scope, key, content, mask)

        /** s under the name lazylist.ListScope gives it */
        @JvmStatic
        fun addItems(scope: k, count: Int, key: Function1<*, *>?, content: Any, mask: Int) = s(scope, count, key, content, mask)

        /** items(count, key) { index -> content(this, index) }, with the mask's bits for the defaults */
        @JvmStatic
        fun s(scope: k, count: Int, key: Function1<*, *>?, content: Any, mask: Int) {
            scope.real.items(count, key?.let { k -> { i: Int -> Calls.invoke(k, i)!! } }) { index ->
                Calls.invoke(content, this, index, u0.e0_2.of(currentComposer), 0)
            }
        }
    }
}
