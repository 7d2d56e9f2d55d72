@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
// Stands for foundation's NestedPrefetchScope under a descriptive name.
package prefetch

typealias PrefetchRequest = androidx.compose.foundation.lazy.layout.NestedPrefetchScope
