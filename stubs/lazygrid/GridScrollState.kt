// Stands for androidx.compose.foundation.lazy.grid.LazyGridState under a descriptive name.
package lazygrid

typealias GridScrollState = androidx.compose.foundation.lazy.grid.LazyGridState
