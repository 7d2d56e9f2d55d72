// Stands for foundation's LazyGridItemScope under the name app.grid.GridItemScope.
package app.grid

typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
