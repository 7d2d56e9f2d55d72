// Stands for foundation's LazyLayoutItemProvider under the name ItemProvider.
package items

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

interface ItemProvider : LazyLayoutItemProvider
