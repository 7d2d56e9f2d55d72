// Stands for androidx.compose.foundation.lazy.LazyListScope under the name app.lazy.LazyItems
// (static item = item$default): the same class as d0.k.
package app.lazy

typealias LazyItems = d0.k
