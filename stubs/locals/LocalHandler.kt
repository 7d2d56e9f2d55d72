// Stands for the composition local the clickable node's press reads its handler from (none by default).
package locals

import androidx.compose.runtime.staticCompositionLocalOf

val LocalHandler = staticCompositionLocalOf<Any?> { null }
