// Stands for foundation's LazyItemScope under the name app.lazy.LazyItemScope.
package app.lazy

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
