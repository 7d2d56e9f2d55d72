package animation.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The home list's fixed item under the hero: a gap before the rows. */
object EntrySingletons {
    @JvmField
    val aboveRows = e1.g_2(-1, false, { _: Any?, composer: Any?, changed: Any? ->
        compose.Calls.spacer(Modifier.height(16.dp), composer as androidx.compose.runtime.Composer, 6)
    })
}
