// Stands for androidx.compose.foundation.lazy.LazyListState under descriptive names.
package lazylist

typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState

typealias ListStateOwner = androidx.compose.foundation.lazy.LazyListState
