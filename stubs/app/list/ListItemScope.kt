// Stands for androidx.compose.foundation.lazy.LazyItemScope under the name app.list.ListItemScope.
package app.list

import androidx.compose.foundation.lazy.LazyItemScope

interface ListItemScope : LazyItemScope

class ItemScopeOf(real: LazyItemScope) : ListItemScope, LazyItemScope by real
