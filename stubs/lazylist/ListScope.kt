// Stands for androidx.compose.foundation.lazy.LazyListScope under the name lazylist.ListScope: d0.k
// (addItem = item, addItems = items with the defaults' mask).
package lazylist

typealias ListScope = d0.k
